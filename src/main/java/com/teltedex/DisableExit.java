/*
 * Disables the installer's exit button when the action is constructed. On install, it records in
 * $NO_REQUIRED_DISK_SPACE$ whether the required disk space is greater than the free space.
 */
package com.teltedex;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

public class DisableExit extends CustomCodeAction {
    public DisableExit() {    	
    	// Any exception is caught and only printed, so constructing the action never fails because
    	// of the button.
    	try
    	{
    		GetLicenseKey.gui.setExitButtonEnabled(false);
    		System.out.println("Disabled");
    	}
    	catch(Exception ex)
    	{
    		System.out.println("Exception");
    	}
    }
	public String getUninstallStatusMessage() { return ""; }
	public String getInstallStatusMessage() { return ""; }
	public void uninstall(UninstallerProxy uninstallerProxy)  throws InstallException {		
	}
    public void install( InstallerProxy ip ) throws InstallException {
    	String strRequiredBytes = ip.substitute( "$REQUIRED_DISK_SPACE_BYTES$" );
		String strFreeBytes = ip.substitute( "$FREE_DISK_SPACE_BYTES$" );
		// Non-numeric text throws NumberFormatException, which is not caught here.
		long lReqdBytes = Long.parseLong( strRequiredBytes );
		long lFreeBytes = Long.parseLong( strFreeBytes );

		Long LReqdBytes = new Long( lReqdBytes );
		Long LFreeBytes = new Long( lFreeBytes );
		// The test is strictly greater: required 500 with free 400 gives TRUE, while equal values
		// give FALSE.
		if ( LReqdBytes.compareTo( LFreeBytes ) > 0 ) {
			ip.setVariable( "$NO_REQUIRED_DISK_SPACE$", "TRUE" );
		} else {
			ip.setVariable( "$NO_REQUIRED_DISK_SPACE$", "FALSE" );
		}
    }
}
