/*
 * Prints the message stored under Setup.EarleirVersionDetected for SetInitialForCode.locale, then
 * stops the installation with exit code 0; uninstall does nothing and both status messages are
 * fixed text.
 */
package com.teltedex;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

public class AbortSilentInstallation extends CustomCodeAction {
    public void install(InstallerProxy ip) throws InstallException {
    	String strMessage = ip.getValue("Setup.EarleirVersionDetected", SetInitialForCode.locale);
    	System.out.println(strMessage);
    	// This runs only after the message is printed, so the reason reaches the console before
    	// the installer stops.
    	ip.abortInstallation(0);    	
    }
    public void uninstall(UninstallerProxy up) throws InstallException {}
    public String getInstallStatusMessage() {
        return "My Action";
    }
    public String getUninstallStatusMessage() { 
        return "My Action";
    }
}
