/*
 * Reports through CASE_WAS whether the profile's installableApps directory is spelt with a capital
 * A. The directory is matched ignoring case, and only on Linux is the variable set.
 */
package com.quavemex;

import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;

public class WASDeplLinux extends com.zerog.ia.api.pub.CustomCodeAction {

	public void install(InstallerProxy iinstallerProxy) throws InstallException 
	{
		try 
		{
			String FS = iinstallerProxy.substitute("$prop.file.separator$");
			String sWASPath = iinstallerProxy.substitute("$WAS_PATH$");
			String sProfileName = iinstallerProxy.substitute("$WAS_PROFILE_NAME$");			
			String sTemp = "";
			String strInstPath = sWASPath + FS + "profiles"+ FS   +  sProfileName;		
			File dir1 = new File (strInstPath);					
			String[] children1 = dir1.list();
			for (int k=0; k<children1.length; k++) 
			{							
				// Ignoring case, so the entry keeps its on-disk spelling.
				if (children1[k].equalsIgnoreCase("installableApps"))		
					sTemp = children1[k];
			}
			// On other systems CASE_WAS is left untouched.
			if (iinstallerProxy.substitute("$prop.os.name$").startsWith("Linux")) 
			{				
				// Index 11 is the A of "Apps": "installableApps" gives "1" and "installableapps"
				// gives "0". With no match, sTemp is empty and charAt throws, so CASE_WAS is not
				// set.
				if (Character.isUpperCase(sTemp.charAt(11)))
					iinstallerProxy.setVariable("$CASE_WAS$", "1");
				else    		
					iinstallerProxy.setVariable("$CASE_WAS$", "0"); 
			}
		} 
		catch (Exception e)
		{
			e.printStackTrace(); 
		} 
	}       
	public void uninstall(UninstallerProxy uninstallerProxy) throws InstallException
	{
	}
	public String getUninstallStatusMessage() 
	{
		return "";
	}
	public String getInstallStatusMessage() 
	{
		return "";
	}
}
