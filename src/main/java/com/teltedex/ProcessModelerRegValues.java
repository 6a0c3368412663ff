/*
 * Sets the Enable value to Y under a fixed HKEY_LOCAL_MACHINE key during installation, creating
 * the key first when the registry service reports it absent. Registry work goes through the
 * installer's SimpleRegistryManager service, looked up from the proxy, and uninstall does nothing.
 */
package com.teltedex;

import com.garlevel.omni.jts.gui.GenericMethods;
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.SimpleRegistryManager;
import com.zerog.ia.api.pub.UninstallerProxy;

public class ProcessModelerRegValues extends CustomCodeAction {

	 @Override
	    public void install(InstallerProxy ip) throws InstallException {

		  String strRegKeyA = "HKEY_LOCAL_MACHINE\\SOFTWARE\\Newgen\\Workflow\\Route Designer\\CustomizeGUI";
		  SimpleRegistryManager srm = (SimpleRegistryManager) ip.getService(SimpleRegistryManager.class);
		  // Both branches end with Enable set to Y; the only difference is that the missing-key
		  // branch calls createRegistryKey before writing the value.
		  boolean success = GenericMethods.exists(strRegKeyA, srm);
		  if(success)
		  {
			  System.out.println("KeyA");
			  srm.setRegistryKeyValue(strRegKeyA, "Enable", "Y");
			  success = false;
		   }
		  else{
			  System.out.println("KeyA");
			    srm.createRegistryKey(strRegKeyA);  
			  srm.setRegistryKeyValue(strRegKeyA, "Enable", "Y");
			  success = false;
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
