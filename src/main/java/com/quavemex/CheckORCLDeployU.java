/*
 * Runs the same deployment check as CheckORCLDeploy at uninstall time, storing "1" or "0" in
 * $WAR_STATUSU$ according to whether ORACLE_PATH/j2ee/<instance>/applications/quavemex.ear exists.
 * The separate variable keeps this result apart from the install-time $WAR_STATUS$. Install does
 * nothing.
 */
package com.quavemex;

import java.io.File;

public class CheckORCLDeployU extends com.zerog.ia.api.pub.CustomCodeAction 
{

	public void install(com.zerog.ia.api.pub.InstallerProxy ipxy)	
	throws com.zerog.ia.api.pub.InstallException {}

	public void uninstall(com.zerog.ia.api.pub.UninstallerProxy uipxy)
	throws com.zerog.ia.api.pub.InstallException
	{
		
		try
		{

			String strOraclePath = uipxy.substitute("$ORACLE_PATH$");
			String strFileSep = uipxy.substitute("$prop.file.separator$");
			String strInsName = uipxy.substitute("$ORACLE_INSTANCE_NAME$");
			String strEarPath = strOraclePath + strFileSep + "j2ee" + strFileSep + strInsName+ 
				strFileSep + "applications" + strFileSep + "quavemex.ear";

			File fileEAR = new File(strEarPath);
			if(fileEAR.exists()) 
			{
				uipxy.setVariable("$WAR_STATUSU$","1");
			}
			else
			{
				uipxy.setVariable("$WAR_STATUSU$","0");
			}
		}	//End of try
		catch(Exception e)
		{
			// Errors are printed only, so the uninstaller continues with $WAR_STATUSU$ unchanged.
			e.printStackTrace();		
		}
	}  //End of uninstall		

	public String getUninstallStatusMessage()
	{
		return "";
	}  

	public String getInstallStatusMessage()
	{
		return "";
	}  

}
