/*
 * Gets an int from DetectEarlierVersion.TelteDexExist and stores it as text in $OLD_VERSION$, so 0
 * becomes "0". It then logs that value and the $INSTALLER_UI$ setting.
 */
package com.teltedex;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

public class DetectVersion extends CustomCodeAction {
    public void install(InstallerProxy ip) throws InstallException 
    {		    	
    	DetectEarlierVersion objDetectVersion = new DetectEarlierVersion(); 
    	int i=objDetectVersion.TelteDexExist();
    	String strVersion = i + "";
    	
    	// Later actions can read the result only through this variable, because the detector
    	// object is not kept.
    	ip.setVariable("$OLD_VERSION$", strVersion);
    	
    	System.out.println("Value of older version is    "+ strVersion);
    	System.out.println("installer ui is   "+ip.substitute("$INSTALLER_UI$"));
    }
    
    public void uninstall(UninstallerProxy up) throws InstallException {}
    
    public String getInstallStatusMessage() {        return "My Action";    }
    public String getUninstallStatusMessage() {        return "My Action";    }
}
