/*
 * Starts WebSphere's wsadmin.bat on Windows with the administrator credentials, profile name and
 * deploy script path taken from installer variables. The command goes through cmd start, which
 * opens wsadmin in its own window and returns at once. The process is not awaited and its result
 * is never checked. Any failure to build or start it becomes a nonfatal install exception.
 */
package com.quavemex;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.NonfatalInstallException;
import com.zerog.ia.api.pub.UninstallerProxy;

public class deploywas extends CustomCodeAction{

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
			
			String deployBatch = proxy.substitute("$WEBSPHERE_DEPLOY_BATCH$");
			
			String was_path = proxy.substitute("$WAS_PATH$");
			
			String profile_name = proxy.substitute("$WAS_PROFILE_NAME$");
			
			String user_name = proxy.substitute("$USER_WAS_UNAME$");
			
			String user_pwd = proxy.substitute("$USER_WAS_PASSWORD$");
			
			String fName = was_path+file_separator+"bin"+file_separator+"wsadmin.bat";
			
			String fpath = was_path+file_separator+"bin";
			
			Runtime ob=Runtime.getRuntime();
			
			String command="";
			
			// Only a Windows OS name builds a command; elsewhere it stays empty, and Runtime.exec
			// rejects the empty string with IllegalArgumentException, which the catch turns into
			// the nonfatal exception.
			if(proxy.substitute("$prop.os.name$").startsWith("Windows"))
			{
					command="cmd /C start /D \""+fpath+"\" wsadmin.bat"+" -user \""+user_name+"\" -password \""+user_pwd+"\" -profileName \""+profile_name+"\" -f \""+deployBatch+"\"";
			}
			
			// the password is masked in the logged command
			System.out.println("Going to execute : "+command.replace(" -password \""+user_pwd+"\" -profileName ", " -password \"****\" -profileName "));
			
			Process p=ob.exec(command);
		}
		catch(Exception ex)
		{
			throw new NonfatalInstallException("Unable to start WebSphere Server");
		}
	}

	public void uninstall(UninstallerProxy proxy) {
	}

}
