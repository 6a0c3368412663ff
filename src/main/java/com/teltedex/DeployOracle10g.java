/*
 * Starts a deployment on a Windows host, and does nothing on other systems or for app server
 * values other than ORACLE10GR2 and ORACLE10GR3. For R2 it runs a batch file from the server's
 * j2ee\home folder. For R3 it first reads the text captured from earlier ping and restart steps,
 * then either records why it stopped or runs the admin client script. Any exception becomes a
 * nonfatal install error.
 */
package com.teltedex;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.NonfatalInstallException;
import com.zerog.ia.api.pub.UninstallerProxy;

public class DeployOracle10g extends CustomCodeAction {
    public void install(InstallerProxy ip) throws InstallException {
    	try {
    		if ( ip.substitute("$prop.os.name$").startsWith("Windows") ) {
    			String strPathSep = ip.substitute("$prop.file.separator$");
            	String strOracleHome = ip.substitute("$ORACLE10G_PATH$");
            	String strOracleInstanceName = ip.substitute("$ORACLE10G_INSTANCE_NAME$");
            	String strBatchFileDirectory = strOracleHome + strPathSep + "j2ee" + strPathSep + "home"; 
            	String strBatchFileName, strCommand;
    			String strOracleUserName = ip.substitute("$ORACLE10G_USERNAME$");
    			String strOraclePassword = ip.substitute("$ORACLE10G_PASSWORD$");
    			// Both outputs are lowercased so the lowercase phrases tested below match whatever
    			// case was captured; for example, "Ping Succeeded" becomes "ping succeeded".
    			String strOracleR3PingStatus = ip.substitute("$PINGORACLE10G_STDOUT$").toLowerCase(SetInitialForCode.locale);
    			String strOracleR3RestartStatus = ip.substitute("$RESTARTORACLE10G_STDOUT$").toLowerCase(SetInitialForCode.locale);
    			
            	if ( ip.substitute("$APP_SERVER$").equalsIgnoreCase("ORACLE10GR2") ) {
	            	strBatchFileName = ip.substitute("$ORACLE10GR2_DEPLOY_BATCH$");
	        		Runtime Rt = Runtime.getRuntime();
	            	// The directory, batch name, home and instance are joined with single spaces,
	            	// and only the directory is quoted.
	            	strCommand = "cmd /C start /D \"" + strBatchFileDirectory + "\"" + " " + strBatchFileName + " " + strOracleHome + " " + strOracleInstanceName; 
	        		System.out.println( "Going to execute  " + strCommand);
	        		Rt.exec(strCommand);
            	} else if ( ip.substitute("$APP_SERVER$").equalsIgnoreCase("ORACLE10GR3") ) {
            		strBatchFileName = ip.substitute("$ORACLE10GR3_DEPLOY_BATCH$");
            		// Order matters. A failed ping wins over a failed restart, and the deploy runs
            		// only when the ping text says succeeded and the restart text says 1 of 1.
            		// Ping text with neither phrase leaves the status variable unset.
            		if ( strOracleR3PingStatus.contains("ping failed") ) {
                		ip.setVariable( "$ORACLE10GR3_DEPLOY_STATUS$", "PING FAILED");
                	} else if ( !strOracleR3RestartStatus.contains("1 of 1 processes restarted") ) {
                		ip.setVariable( "$ORACLE10GR3_DEPLOY_STATUS$", "RESTART FAILED");
                	} else if ( strOracleR3PingStatus.contains("ping succeeded") && strOracleR3RestartStatus.contains("1 of 1 processes restarted") ) {
		        		Runtime Rt = Runtime.getRuntime();
		        		strCommand = "cmd /C start /D \"" + strBatchFileDirectory + "\" \"TelteDex 7.1 Deployment on Oracle10G\" \"" + strOracleHome + "\\jdk\\bin\\java\" -jar admin_client.jar deployer:oc4j:opmn://localhost/" + strOracleInstanceName + " \"" + strOracleUserName + "\" \"" + strOraclePassword + "\" -script " + strBatchFileName;
		        		// the password is masked in the log output
		        		System.out.println( "Going to execute  " + (strOraclePassword == null || strOraclePassword.isEmpty() ? strCommand : strCommand.replace(strOraclePassword, "****")));
		        		Rt.exec(strCommand);
		        		// This is set as soon as the process starts, because exec does not wait
		        		// for the process to finish.
		        		ip.setVariable( "$ORACLE10GR3_DEPLOY_STATUS$", "DEPLOYMENT CONTINUED");
	            	}
            	}
    		}
    	} catch(Exception e )
    	{
    		throw new NonfatalInstallException("Unable to start Oracle Server");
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
