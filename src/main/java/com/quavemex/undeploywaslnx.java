package com.quavemex;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.NonfatalInstallException;
import com.zerog.ia.api.pub.UninstallerProxy;

/**
 * Same as undeploywas but for Linux: runs <WAS_PATH>/bin/wsadmin.sh directly.
 */
public class undeploywaslnx extends CustomCodeAction{

	public String getInstallStatusMessage() {
		return "Deriving Installer ID";
	}

	public String getUninstallStatusMessage() {
		return "";
	}

	public void install(InstallerProxy proxy) throws InstallException {
		
		try
		{
			String file_separator = proxy.substitute("$prop.file.separator$");
			
			String unDeployBatch = proxy.substitute("$WEBSPHERE_UNDEPLOY_BATCH$");
			
			String was_path = proxy.substitute("$WAS_PATH$");
			
			String profile_name = proxy.substitute("$WAS_PROFILE_NAME$");
			
			String user_name = proxy.substitute("$USER_WAS_UNAME$");
			
			String user_pwd = proxy.substitute("$USER_WAS_PASSWORD$");
			
			String fName = was_path+file_separator+"bin"+file_separator+"wsadmin.bat";
			
			String fpath = was_path+file_separator+"bin";
			
			Runtime ob=Runtime.getRuntime();
			
			String command="";
			
			// Any OS name not starting with "Linux" leaves the command empty, and exec then throws
			// into the nonfatal catch.
			if(proxy.substitute("$prop.os.name$").startsWith("Linux"))
			{
					command=fpath+file_separator+"wsadmin.sh"+" -user "+user_name+" -password "+user_pwd+" -profileName "+profile_name+" -f "+unDeployBatch;
			}
			
			// the password is masked in the logged command
			System.out.println("Going to execute : "+command.replace(" -password "+user_pwd+" -profileName ", " -password **** -profileName "));
			
			// The undeploy runs on its own; its output is read and dropped so it never blocks,
			// and its result is not awaited.
			Process p=ob.exec(command);
			deploywaslnx.drain(p.getInputStream());
			deploywaslnx.drain(p.getErrorStream());
		}
		catch(Exception ex)
		{
			throw new NonfatalInstallException("Unable to start WebSphere Server");
		}
	}

	public void uninstall(UninstallerProxy proxy) {
	}

}
