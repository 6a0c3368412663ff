/*
 * Pauses the installer or uninstaller for the number of milliseconds held in `$SLEEP_TIME$`.
 * Install and uninstall run the same steps.
 */
package com.teltedex;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

public class Sleep extends CustomCodeAction {
	 public Sleep () {
	    }

	    
	    public void install(InstallerProxy ip) throws InstallException {
	    	
	    	String value = ip.substitute("$SLEEP_TIME$");
	    	// Parsing happens outside the try, so a non-numeric value throws
	    	// `NumberFormatException` out of the action. A negative number makes `Thread.sleep`
	    	// throw `IllegalArgumentException`, which the catch only prints.
	    	int sleeptime = Integer.parseInt(value);
	    	try
	    	{
	    		Thread.sleep(sleeptime);
	    	}
	    	catch(Exception e)
	    	{
	    		e.printStackTrace();
	    	}
	     }  

	    public void uninstall(UninstallerProxy up) {
	    	String value = up.substitute("$SLEEP_TIME$");
	    	int sleeptime = Integer.parseInt(value);
	    	try
	    	{
	    		Thread.sleep(sleeptime);
	    	}
	    	catch(Exception e)
	    	{
	    		e.printStackTrace();
	    	} 
	    }
	    public String getInstallStatusMessage() {
	        return "Deriving Installer ID";
	    }

	    public String getUninstallStatusMessage() {
	        return "";
	    }
	}
