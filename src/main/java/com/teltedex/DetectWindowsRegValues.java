/*
 * Sets $DOTNET_INSTALLED$ to "TRUE" or "FALSE" according to GenericMethods.exists for one registry
 * key, read through the installer's registry service.
 */
package com.teltedex;

import com.garlevel.omni.jts.gui.GenericMethods;
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.SimpleRegistryManager;
import com.zerog.ia.api.pub.UninstallerProxy;

public class DetectWindowsRegValues extends CustomCodeAction {
    public void install(InstallerProxy ip) throws InstallException {
    	
    	String strDotNetKey = "HKEY_LOCAL_MACHINE\\SOFTWARE\\Microsoft\\.NETFramework\\Policy\\v1.1";
        
        SimpleRegistryManager srm = (SimpleRegistryManager) ip.getService(SimpleRegistryManager.class);
		boolean success = GenericMethods.exists(strDotNetKey,srm);
		
		// The variable is always one of these two upper-case strings, so any later test must match
		// TRUE or FALSE exactly or ignore case.
		if(success)
		{
			ip.setVariable("$DOTNET_INSTALLED$", "TRUE");
		}
		else
		{
			ip.setVariable("$DOTNET_INSTALLED$", "FALSE");
		}
    }
    public void uninstall(UninstallerProxy up) throws InstallException {}
    public String getInstallStatusMessage() {        return "My Action";    }
    public String getUninstallStatusMessage() {        return "My Action";    }
}
