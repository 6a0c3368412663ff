/*
 * Checks whether the JBoss instance named in `$JBOSS_INSTANCE_NAME$` already exists under the
 * server directory of `$JBOSS_PATH$`. It reports through two installer variables:
 * `$instanceblank$` flags an empty name and `$InstanceAlreadyExist$` flags an existing path. The
 * computed paths are kept in fields, and each install call overwrites them.
 */
package com.teltedex;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;

public class checkingJbossInstance extends CustomCodeAction 
{
	String strJBossFolder;
	String strInstanceName;
	String strInstancePath;	
	String strPathSep;
	boolean folderflag = false;
	
	public checkingJbossInstance()
	{
	
	}
	public void install(InstallerProxy ip) throws InstallException 
	{		
		strJBossFolder = ip.substitute("$JBOSS_PATH$");
		// The server folder is built with `File.separator`, so the path follows the platform the
		// installer runs on.
		strJBossFolder = strJBossFolder+File.separator+"server";
		strInstanceName = ip.substitute("$JBOSS_INSTANCE_NAME$");
		strInstancePath = strJBossFolder+File.separator+strInstanceName;	
		
		if(strInstanceName != null && strInstanceName.length()>0)
		{
			ip.setVariable("$instanceblank$","false");
		}
		else
		{
			ip.setVariable("$instanceblank$","true");
		}
		System.out.println("instance   "+strInstanceName);		
		System.out.println("instance   "+strInstancePath);
		// An empty name is not excluded here. The path then ends in the server folder plus a
		// separator, so an existing server folder makes the result "true".
		if(strInstanceName != null && IsValidFolder(strInstancePath))
		{
			ip.setVariable("$InstanceAlreadyExist$","true");			
		}
		else
		{
			ip.setVariable("$InstanceAlreadyExist$","false");			
		}			
	}
	
	/**
	 * Any existing file or folder counts, since only `exists()` is checked. An exception while
	 * checking also yields false.
	 */
	private boolean IsValidFolder(String pPath) 
	{
		try
		{
			File myFile = new File(pPath);
			if(!myFile.exists())
			{
				return false;
			}
			return true;
		}
		catch(Exception e)
		{
			return false;
		}
	}
	 public void uninstall(UninstallerProxy up) throws InstallException 
	 {
	     
	 }
	 public String getInstallStatusMessage() 
	 {
	    return "My Action";
	 }

	 public String getUninstallStatusMessage() 
	 {
	    return "My Action";
	 }
}
