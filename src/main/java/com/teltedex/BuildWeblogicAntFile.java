/*
 * Starts a deployment to the app server in a new console window, building the command from
 * installer variables and the OS name. On Windows one cmd start string runs the ant file. On other
 * systems a terminal runs a shell script with the domain, the home path, the user and the password
 * as separate arguments. The command is logged with the password masked and started without
 * waiting, and any failure becomes a nonfatal install error so the install goes on.
 */
package com.teltedex;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.NonfatalInstallException;
import com.zerog.ia.api.pub.UninstallerProxy;

public class BuildWeblogicAntFile extends CustomCodeAction {
    public void install(InstallerProxy ip) throws InstallException {
    	try {
    		String strWLAntComm = ip.substitute("$WEBLOGIC_ANT_FILE$");
    		String strWLAntStartDir = ip.substitute("$USER_MAGIC_FOLDER_8$");
    		String strDomainDirectory = ip.substitute("$WEBLOGIC_DOMAIN_PATH$");
    		String strHomePath = ip.substitute("$WEBLOGIC_PATH$");
    		String strAppServerString = ip.substitute("$APP_SERVER_STRING$");
    		String strUserName = ip.substitute("$WEBLOGIC_USER_NAME$");
    		String strPassword = ip.substitute("$WEBLOGIC_PASSWORD$");
    		String strOS = ip.substitute("$prop.os.name$");
    		String strWLAntExec;
    		// Stays null on Windows; a non-null array is what selects the argument-array form of
    		// exec below.
    		String[] strWLAntArgs = null;
    		if ( strOS.startsWith("Windows") ) {
    			strWLAntExec = "cmd /C start \"TelteDex 7.1 Deployment on WebLogic\" \"" + strWLAntComm + "\"";
    		} else {
    			// Off Windows the ant file variable is overwritten with a shell script call; each
    			// value is its own argument, so blanks in it do not split it.
    			strWLAntComm = "./ncmdeployApp.sh " + strDomainDirectory + " " + strHomePath + "/" + strAppServerString + " " + strUserName + " " + strPassword;
    			// Off Windows this string is only logged; the process itself is started from
    			// strWLAntArgs.
    			strWLAntExec = "gnome-terminal  --working-directory="+ strWLAntStartDir+" --execute "+strWLAntComm;
    			strWLAntArgs = new String[] {"gnome-terminal", "--working-directory=" + strWLAntStartDir, "--execute", "./ncmdeployApp.sh", strDomainDirectory, strHomePath + "/" + strAppServerString, strUserName, strPassword};
    		}
    		Runtime Rt = Runtime.getRuntime();
    		// the password is masked in the log output
    		System.out.println( "Going to execute  " + (strPassword == null || strPassword.isEmpty() ? strWLAntExec : strWLAntExec.replace(strPassword, "****")));
    		if (strWLAntArgs == null) Rt.exec(strWLAntExec); else Rt.exec(strWLAntArgs);
    	} catch(Exception e )
    	{
    		// The cause is dropped, so only this fixed message reaches the installer.
    		throw new NonfatalInstallException("Unable to start Weblogic Server");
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
