/*
 * Picks the install set from the key the user entered. `$USER_INPUT_RESULT_KEY$` is compared
 * case-insensitively against fixed values, and a match overwrites `$CHOSEN_INSTALL_SET$` with one
 * of KeyA to KeyD. An unmatched key leaves the previously chosen set in place. The radio selection
 * and the install set before and after the change are only printed.
 */
package com.teltedex;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

public class SetInstallsetOnKey extends CustomCodeAction {
	 public SetInstallsetOnKey () {
	    }

	    public void install(InstallerProxy ip) throws InstallException {
	    	
	    	/* Sets the chosen install set according to the key entered by the user */
	    	Object strSelection = ip.getVariable("$USER_INPUT_RADIO_RESULTS$");
        	System.out.println("User selection result is = "+strSelection);
	    	// `toString()` is called on this value and on the current install set below, so both
	    	// variables must be set before the action runs.
	    	Object myString = ip.getVariable("$USER_INPUT_RESULT_KEY$");
        	System.out.println("TRUE");
        	Object myString1 = ip.getVariable("$CHOSEN_INSTALL_SET$");
        	System.out.println(myString1.toString()); 
        	// KeyA accepts two different key values. As with the other checks, case is ignored, so
        	// a lower-case entry selects the same set.
        	if(myString.toString().equalsIgnoreCase("AAAA")||myString.toString().equalsIgnoreCase("NGOF-701-21052007-21"))
        	{
        		ip.setVariable("$CHOSEN_INSTALL_SET$","KeyA");
        		
        	}
        	if(myString.toString().equalsIgnoreCase("BBBB"))
        	{
        		ip.setVariable("$CHOSEN_INSTALL_SET$","KeyB");
        	}
        	if(myString.toString().equalsIgnoreCase("CCCC"))
        	{
        		ip.setVariable("$CHOSEN_INSTALL_SET$","KeyC");
        	}
        	if(myString.toString().equalsIgnoreCase("DDDD"))
        	{
        		ip.setVariable("$CHOSEN_INSTALL_SET$","KeyD");
        	}
        	// Read back so the printout shows the install set after any change.
        	myString = ip.getVariable("$CHOSEN_INSTALL_SET$");
         	System.out.println("changed installset is  "+myString);
	    	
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
