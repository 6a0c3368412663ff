/*
 * Builds the Listener executable and folder paths from $USER_INSTALL_DIR$, then checks four copies
 * of the TelteDexListener service key: the current control set and ControlSet001 to ControlSet003.
 * Each key is checked on its own with no else, so every copy found gets a Parameters subkey
 * holding the same two values, and absent keys are left untouched.
 */
package com.teltedex;

import com.garlevel.omni.jts.gui.GenericMethods;
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.SimpleRegistryManager;
import com.zerog.ia.api.pub.UninstallerProxy;

/**
 * Installer custom action that writes the Listener service's Application and AppDirectory values
 * under the Parameters subkey of each TelteDexListener service key it finds.
 */
public class TelteDexListenerRegValues extends CustomCodeAction {
	 @Override
	    public void install(InstallerProxy ip) throws InstallException {
		 Object strInstallDir = ip.getVariable("$USER_INSTALL_DIR$");
		 System.out.println(strInstallDir);
		  // The Object is joined by string concatenation, so an install directory of C:\Prog gives
		  // C:\Prog\release\Utilities\Listener\ListenerW.exe; the separators are always
		  // backslashes.
		  String strExePath = strInstallDir + "\\release\\Utilities\\Listener\\ListenerW.exe";
		  String strFolderPath = strInstallDir+"\\release\\Utilities\\Listener";
		  System.out.println(strExePath);
		  System.out.println(strFolderPath);
		  String strRegKeyA = "HKEY_LOCAL_MACHINE\\SYSTEM\\CurrentControlSet\\Services\\TelteDexListener";
		  String strRegKeyB = "HKEY_LOCAL_MACHINE\\SYSTEM\\ControlSet001\\Services\\TelteDexListener";
		  String strRegKeyC = "HKEY_LOCAL_MACHINE\\SYSTEM\\ControlSet002\\Services\\TelteDexListener";
		  String strRegKeyD = "HKEY_LOCAL_MACHINE\\SYSTEM\\ControlSet003\\Services\\TelteDexListener";
		  // All registry reads and writes go through this one SimpleRegistryManager, obtained once
		  // and reused for the four keys.
		  SimpleRegistryManager srm = (SimpleRegistryManager) ip.getService(SimpleRegistryManager.class);
		  boolean success = GenericMethods.exists(strRegKeyA, srm);
		  if(success)
		  {
			  System.out.println("KeyA");
			  // createRegistryKey runs before the values are written, so the Parameters subkey
			  // exists even under a fresh service key.
			  String strNewRegKey = strRegKeyA+"\\Parameters";
			  srm.createRegistryKey(strNewRegKey);  
			  srm.setRegistryKeyValue(strNewRegKey, "Application", strExePath);
			  srm.setRegistryKeyValue(strNewRegKey, "AppDirectory", strFolderPath);
			  success = false;
		   }
		  // The flag is reset and reassigned before each check, so one key's result never carries
		  // over to the next.
		  success = false;
		  success = GenericMethods.exists(strRegKeyB, srm);
		   if(success)
		   {
			   System.out.println("KeyB");
			   String strNewRegKey = strRegKeyB+"\\Parameters";
			   srm.createRegistryKey(strNewRegKey);  
			   srm.setRegistryKeyValue(strNewRegKey, "Application", strExePath);
			   srm.setRegistryKeyValue(strNewRegKey, "AppDirectory", strFolderPath);
		   }
		   success = false;
		   success = GenericMethods.exists(strRegKeyC, srm);
          if(success)
		   {
			  System.out.println("KeyC");
			   String strNewRegKey = strRegKeyC+"\\Parameters";
			   srm.createRegistryKey(strNewRegKey);  
			   srm.setRegistryKeyValue(strNewRegKey, "Application", strExePath);
			   srm.setRegistryKeyValue(strNewRegKey, "AppDirectory", strFolderPath);
		   }
          success = false;
		   success = GenericMethods.exists(strRegKeyD, srm);
          if(success)
		   {
			  System.out.println("KeyD");
			   String strNewRegKey = strRegKeyD+"\\Parameters";
			   srm.createRegistryKey(strNewRegKey);  
			   srm.setRegistryKeyValue(strNewRegKey, "Application", strExePath);
			   srm.setRegistryKeyValue(strNewRegKey, "AppDirectory", strFolderPath);
		   }
		  
	    }

	    @Override
	    public void uninstall(UninstallerProxy up) throws InstallException {
	    }

	    @Override
	    public String getInstallStatusMessage() {
	        return "My Action";
	    }

	    @Override
	    public String getUninstallStatusMessage() {
	        return "My Action";
	    }
}
