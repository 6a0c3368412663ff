/*
 * Removes the service registry key under the current control set and under the first three
 * numbered control sets. The four keys are handled in a fixed order. Each one is checked with
 * GenericMethods.exists through the installer's registry service and deleted only when that check
 * returns true. Nothing is done on uninstall.
 */
package com.teltedex;

import com.garlevel.omni.jts.gui.GenericMethods;
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.SimpleRegistryManager;
import com.zerog.ia.api.pub.UninstallerProxy;

public class DeleteRegValues extends CustomCodeAction {
    public void install(InstallerProxy ip) throws InstallException {
      String strRegKeyA = "HKEY_LOCAL_MACHINE\\SYSTEM\\CurrentControlSet\\Services\\TelteDexListener";
      String strRegKeyB = "HKEY_LOCAL_MACHINE\\SYSTEM\\ControlSet001\\Services\\TelteDexListener";
      String strRegKeyC = "HKEY_LOCAL_MACHINE\\SYSTEM\\ControlSet002\\Services\\TelteDexListener";
      String strRegKeyD = "HKEY_LOCAL_MACHINE\\SYSTEM\\ControlSet003\\Services\\TelteDexListener";
      
      // The registry service is looked up once and reused for all four checks and deletes.
      SimpleRegistryManager srm = (SimpleRegistryManager) ip.getService(SimpleRegistryManager.class);
      // Each check runs right before its own delete, so the outcome for one key never depends on
      // another key's check.
      boolean success = GenericMethods.exists(strRegKeyA,srm);
	    if(success)
	    {
	    	System.out.println("KeyA");
	    	srm.deleteRegistryKey(strRegKeyA);
			success = false;
	    }
	        
		success = GenericMethods.exists(strRegKeyB,srm);
		if(success)
		{
			System.out.println("KeyB");
			srm.deleteRegistryKey(strRegKeyB);
			success = false;
		}
      
		success = GenericMethods.exists(strRegKeyC,srm);
		if(success)
		{
			System.out.println("KeyC");
			srm.deleteRegistryKey(strRegKeyC);
			success = false;
		}
      
		success = GenericMethods.exists(strRegKeyD,srm);
		if(success)
		{
			System.out.println("KeyD");
			srm.deleteRegistryKey(strRegKeyD);
			success = false;
		}
    }
    
    public String getInstallStatusMessage() {
        return "My Action";
    }
    public String getUninstallStatusMessage() { 
        return "My Action";
    }
	public void uninstall(UninstallerProxy uninstallerProxy) throws InstallException {
	}
}
