/*
 * Runs the app server's wsadmin tool from its bin folder with a script file, user, password and
 * profile name taken from installer variables. The command is built for Windows, logged with the
 * password masked, and started without waiting. Any exception becomes a nonfatal install error, so
 * the install continues.
 */
package com.teltedex;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.NonfatalInstallException;
import com.zerog.ia.api.pub.UninstallerProxy;

public class DeployWebsphere extends CustomCodeAction {
    public void install(InstallerProxy ip) throws InstallException {
    	try {
    		String strPathSep = ip.substitute("$prop.file.separator$");
        	String strBatchFileName = ip.substitute("$WEBSPHERE_DEPLOY_BATCH$");
        	String strWebsphereHome = ip.substitute("$WEBSPHERE_PATH$");
        	String strWebSphereProfileName = ip.substitute("$WEBSPHERE_PROFILE_NAME$");
    		String strWebSphereUserName = ip.substitute("$WEBSPHERE_USER_NAME$");
    		String strWebSpherePassword = ip.substitute("$WEBSPHERE_PASSWORD$");
        	String strDeployToolDir = strWebsphereHome + strPathSep + "bin";
        	Runtime Rt = Runtime.getRuntime();
        	String command;
        	if ( ip.substitute("$prop.os.name$").startsWith("Windows") ) {
        		command = "cmd /C start /D \"" + strDeployToolDir + "\" wsadmin.bat" + " -user \"" + strWebSphereUserName + "\" -password \"" + strWebSpherePassword + "\" -profileName \"" + strWebSphereProfileName + "\" -f \"" + strBatchFileName + "\"";
        	} else {
        		command = "";
        	}
        	// the password is masked in the log output
        	System.out.println( "Going to execute : " +  (strWebSpherePassword == null || strWebSpherePassword.isEmpty() ? command : command.replace(strWebSpherePassword, "****")));
        	Rt.exec(command);
    	} catch (Exception e ) {
    		throw new NonfatalInstallException("Unable to start WebSphere Server");
    	}
    }
    public void uninstall(UninstallerProxy up) {
    }
    public String getInstallStatusMessage() {
        return "Deriving Installer ID";
    }
    public String getUninstallStatusMessage() { 
        return "";
    }
}
