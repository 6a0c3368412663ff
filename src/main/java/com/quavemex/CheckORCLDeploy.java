/*
 * Tells the installer whether the application archive is already deployed in the named instance,
 * using a single file-existence test on a path built from installer variables. Exceptions are
 * printed and leave $WAR_STATUS$ as it was.
 */
package com.quavemex;

import java.io.File;

/**
 * Sets $WAR_STATUS$ to "1" if quavemex.ear exists in the given Oracle instance's applications
 * folder, else "0".
 */
public class CheckORCLDeploy extends com.zerog.ia.api.pub.CustomCodeAction 
{

	
	public void install(com.zerog.ia.api.pub.InstallerProxy ipxy)	throws com.zerog.ia.api.pub.InstallException
	{

		try
		{

			String strOraclePath = ipxy.substitute("$ORACLE_PATH$");
			String strFileSep = ipxy.substitute("$prop.file.separator$");
			String strInsName = ipxy.substitute("$ORACLE_INSTANCE_NAME$");
			// The path follows ORACLE_PATH/j2ee/<instance>/applications/quavemex.ear.
			String strEarPath = strOraclePath + strFileSep + "j2ee" + strFileSep + strInsName+ 
				strFileSep + "applications" + strFileSep + "quavemex.ear";

			File fileEAR = new File(strEarPath);
			// exists() returns false both when the file is absent and when it cannot be checked,
			// so either case gives "0".
			if(fileEAR.exists()) 
			{
				ipxy.setVariable("$WAR_STATUS$","1");
			}
			else
			{
				ipxy.setVariable("$WAR_STATUS$","0");
			}
		}	
		catch(Exception e)
		{
			e.printStackTrace();		
		}
	}//End of install
	
	/**
	 * Uninstall does nothing here; CheckORCLDeployU runs the same test at uninstall time.
	 */
	public void uninstall(com.zerog.ia.api.pub.UninstallerProxy uipxy) throws com.zerog.ia.api.pub.InstallException {}
	
	public String getUninstallStatusMessage()
	{
		return "";
	}  
	
	public String getInstallStatusMessage()
	{
		return "";
	}  

}
