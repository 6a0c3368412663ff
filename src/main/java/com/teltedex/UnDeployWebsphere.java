/*
 * Undeploys the application from WebSphere by running wsadmin.bat with a user, password, profile
 * and script file, all read from installer variables. Unlike the other undeploy actions, this work
 * happens in install, and uninstall does nothing. Only Windows gets a command. Any failure,
 * including the empty command built on other systems, ends in a `NonfatalInstallException`.
 */
package com.teltedex;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.NonfatalInstallException;
import com.zerog.ia.api.pub.UninstallerProxy;

public class UnDeployWebsphere extends CustomCodeAction {
	 public UnDeployWebsphere () {
	    }

	    /**
	     * Install method to undeploy the application from WebSphere using wsadmin
	     * @param Installer Proxy
	     */
	    public void install(InstallerProxy ip) throws InstallException 
	    {
	    	try
	    	{
	    		String strPathSep = ip.substitute("$prop.file.separator$"); 
	    		String strBatchFileName = ip.substitute("$WEBSPHERE_UNDEPLOY_BATCH$");	    		
	    		String strWebsphereHome = ip.substitute("$WEBSPHERE_PATH$");
	    		String strProfileName = ip.substitute("$WEBSPHERE_PROFILE_NAME$");
	    		String strUserName = ip.substitute("$WEBSPHERE_USER_NAME$");
	    		String strPassword = ip.substitute("$WEBSPHERE_PASSWORD$");
	        	String strDeployTool = strWebsphereHome+strPathSep+"bin"+strPathSep+"wsadmin.bat";	    		
	        	// wsadmin.bat is started from this bin folder through start /D, so the command
	        	// names the script without a path.
	        	String strDeployToolDir = strWebsphereHome+strPathSep+"bin";
	        	Runtime Rt = Runtime.getRuntime();
	        	String strWSExec;
	        	String strWSLog;
	        	if(ip.substitute("$prop.os.name$").startsWith("Windows"))
	        	{	        		
	        		// Every value is wrapped in double quotes. For example, profile AppSrv01
	        		// becomes -profileName "AppSrv01".
	        		strWSExec = "cmd /C start /D \""+strDeployToolDir+"\" "+"wsadmin.bat"+" -user \""+strUserName+"\" -password \""+strPassword+"\" -profileName \""+strProfileName+ "\" -f \""+strBatchFileName+"\"";
	        		// same command with the password masked, for the log
	        		strWSLog = "cmd /C start /D \""+strDeployToolDir+"\" "+"wsadmin.bat"+" -user \""+strUserName+"\" -password \"****\""+" -profileName \""+strProfileName+ "\" -f \""+strBatchFileName+"\"";
	        	}	        	
	        	else
	        	{
	        		// With an empty string `Runtime.exec` throws `IllegalArgumentException`, which
	        		// the catch below turns into the nonfatal exception.
	        		strWSExec = "";
	        		strWSLog = "";
	        	}	        		        	
			System.out.println("Going to execute : "+strWSLog);			
			Rt.exec(strWSExec);                
	    	}
	    	catch(Exception e)
	    	{
		    throw new NonfatalInstallException("Unable to start WebSphere Server");
	    	}
	    }

	    public void uninstall(UninstallerProxy up) 
	    {
	    	
	    }

	    public String getInstallStatusMessage() {
	        return "Deriving Installer ID";
	    }

	    public String getUninstallStatusMessage() {
	        return "";
	    }
	}
