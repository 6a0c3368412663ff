/*
 * Undeploys the application from WebLogic during uninstall; install does nothing. On Windows it
 * starts the Ant command file named in `$WEBLOGIC_ANT_FILE2$` in a new cmd window. On other
 * systems it runs undeployApp.sh inside gnome-terminal from the folder in `$USER_MAGIC_FOLDER_8$`,
 * passing the domain directory, the server path, the user name and the password. Failures are
 * rethrown as an `UnsatisfiedLinkError`.
 */
package com.teltedex;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

public class UnDeployWeblogic extends CustomCodeAction {
	 public UnDeployWeblogic () {
	    }

	    public void install(InstallerProxy ip) throws InstallException 
	    {
	    	 	        	
	    }

	    /**
	     * UnInstall method to undeploy the application from the Weblogic Server
	     * @param Uninstaller Proxy
	    */
	    public void uninstall(UninstallerProxy up) 
	    {
	    	try
	    	{
	    		String strWLAntComm = up.substitute("$WEBLOGIC_ANT_FILE2$");
	    		String strWLAntStartDir = up.substitute("$USER_MAGIC_FOLDER_8$");	    		
	    		String strDomainDirectory = up.substitute("$WEBLOGIC_DOMAIN_PATH$");
	    		String strHomePath = up.substitute("$WEBLOGIC_PATH$");
	    		String strAppServerString = up.substitute("$APP_SERVER_STRING$");
	    		String strUserName = up.substitute("$WEBLOGIC_USER_NAME$");
	    		String strPassword = up.substitute("$WEBLOGIC_PASSWORD$");	    		
	    		String strWLAntExec;
	    		// Stays null on Windows. The exec call at the end uses this to choose between the
	    		// single command string and the argument array.
	    		String[] strWLAntArgs = null;
	    		String strWLAntLog;
	    		if(up.substitute("$prop.os.name$").startsWith("Windows"))
	        	{
	    			strWLAntExec = "cmd /C start \"TelteDex 7.1 UnDeployment on WebLogic\" \""+strWLAntComm+"\"";
	    			// The Windows command carries no password, so the log shows it unchanged.
	    			strWLAntLog = strWLAntExec;
	    		}
	    		else
	    		{	    			
	    			// The server path joins `$WEBLOGIC_PATH$` and `$APP_SERVER_STRING$` with "/".
	    			// For example, /opt/bea and wlserver give /opt/bea/wlserver.
	    			strWLAntComm = "./undeployApp.sh"+" "+strDomainDirectory+" "+strHomePath+"/"+strAppServerString+" "+strUserName +" "+strPassword;
	    			strWLAntExec = "gnome-terminal "+                        
                            " --working-directory="+strWLAntStartDir+                        
                            " --execute " + strWLAntComm;	    			
	    			// each value is its own argument, so blanks in it do not split it
	    			strWLAntArgs = new String[] {"gnome-terminal", "--working-directory=" + strWLAntStartDir, "--execute", "./undeployApp.sh", strDomainDirectory, strHomePath + "/" + strAppServerString, strUserName, strPassword};
	    			// same command with the password masked, for the log
	    			strWLAntLog = "gnome-terminal  --working-directory="+strWLAntStartDir+" --execute ./undeployApp.sh "+strDomainDirectory+" "+strHomePath+"/"+strAppServerString+" "+strUserName+" ****";
	    		}	    		
	        	Runtime Rt = Runtime.getRuntime();
	        	System.out.println("Going to execute  "+strWLAntLog);
					// The printed line always comes from `strWLAntLog`, never from the command
					// actually run, so the password stays out of the output.
					if (strWLAntArgs == null) Rt.exec(strWLAntExec); else Rt.exec(strWLAntArgs);
	    	}
	    	catch(Exception e)
	    	{
		    throw new UnsatisfiedLinkError("Unable to start Weblogic Server");
	    	}
	    }

	    public String getInstallStatusMessage() {
	        return "Deriving Installer ID";
	    }

	    public String getUninstallStatusMessage() {
	        return "";
	    }
	}
