/*
 * Console form of the key-based install set choice. It reads `$USER_INPUT_KEY$` through
 * `substitute`, strips the first and last characters, and compares the rest case-insensitively
 * with four fixed values. A match sets `$CHOSEN_INSTALL_SET$` to KeyA through KeyD; any other
 * value leaves the chosen set unchanged.
 */
package com.teltedex;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

public class SetInstallsetOnKeyConsole extends CustomCodeAction {
	 public SetInstallsetOnKeyConsole() {
	    }

	    public void install(InstallerProxy ip) throws InstallException {
	    	
	    	/* Sets the chosen install set according to the key entered on the console */
	    	
	    	Object myString = ip.substitute("$USER_INPUT_KEY$");
        	Object myString1 = ip.substitute("$CHOSEN_INSTALL_SET$");
        	System.out.println(myString1); 
        	// The value needs at least two characters: for a length of one, `substring(1, 0)`
        	// throws `StringIndexOutOfBoundsException`. A six-character entry such as [BBBB] trims
        	// to BBBB and selects KeyB.
        	int iLength = ((String)myString).length();
        	String str;
        	// drop the first and last character of the entered value
        	str = ((String)myString).substring(1,iLength-1);
        	System.out.println(str);
 

    		if(str.equalsIgnoreCase("AAAA"))
        	{
        		ip.setVariable("$CHOSEN_INSTALL_SET$","KeyA");
        		
        	}
        	if(str.equalsIgnoreCase("BBBB"))
        	{
        		ip.setVariable("$CHOSEN_INSTALL_SET$","KeyB");
        	}
        	if(str.equalsIgnoreCase("CCCC"))
        	{
        		ip.setVariable("$CHOSEN_INSTALL_SET$","KeyC");
        	}
        	if(str.equalsIgnoreCase("DDDD"))
        	{
        		ip.setVariable("$CHOSEN_INSTALL_SET$","KeyD");
        	}
        	// Re-read through `substitute` so the printout shows the value after any change.
        	myString1 = ip.substitute("$CHOSEN_INSTALL_SET$");
         	System.out.println("changed installset is  "+myString1);
	    	
	    }  

	    public void uninstall(UninstallerProxy up) throws InstallException {
     }
	    public String getInstallStatusMessage() {
	        return "My Action";
	    }

	    public String getUninstallStatusMessage() {
	        return "My Action";
	    }
	}
