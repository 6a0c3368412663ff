/*
 * Launches the WebLogic start script from the domain directory in `$WEBLOGIC_DOMAIN_PATH$`, in a
 * separate window. On Windows it goes through cmd's start command; on other systems it opens
 * gnome-terminal. The action does not wait for the server, and any failure while building or
 * launching the command becomes a `NonfatalInstallException`.
 */
package com.teltedex;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.NonfatalInstallException;
import com.zerog.ia.api.pub.UninstallerProxy;

public class StartWeblogicServer extends CustomCodeAction {
	 public StartWeblogicServer() {
	    }

	    /**
	     * Install method to start the WebLogic server from its domain directory
	     * @param Installer Proxy
	     */
	    public void install(InstallerProxy ip) throws InstallException 
	    {
	    	try
	    	{
	        	String strDomainDirectory = ip.substitute("$WEBLOGIC_DOMAIN_PATH$");
	        	String strWLComm;
	        	// The OS name decides the launcher. Any name not starting with "Windows" takes the
	        	// gnome-terminal branch.
	        	if(ip.substitute("$prop.os.name$").startsWith("Windows"))
	        	{ 	        		  
	        		String []strWLCommArgs = new String[3];
		        	strWLCommArgs[0] = strDomainDirectory;
		        	strWLCommArgs[1] = "startWebLogic.bat";		        		        		
	        		// start treats the first quoted text as the window title and /D as the working
	        		// directory, so the bat file name resolves inside the domain folder.
	        		strWLComm = "cmd /C start \"Starting WebLogic Server\" /D \""+strWLCommArgs[0]+"\" "+strWLCommArgs[1];
	        	}
	        	else
	        	{
	        		String []strWLCommArgs = new String[2];	        		
	        		strWLCommArgs[0] = " --working-directory="+strDomainDirectory;
	        		strWLCommArgs[1] = " --command=./startWebLogic.sh";
	        		// Each argument already carries its leading space, so plain concatenation
	        		// yields "gnome-terminal --working-directory=<domain>
	        		// --command=./startWebLogic.sh".
	        		strWLComm = "gnome-terminal" +strWLCommArgs[0]+strWLCommArgs[1];	     
	        	}
	        	Runtime Rt = Runtime.getRuntime();
				System.out.println("Going to execute  "+strWLComm);
				// exec returns once the process is started; the action ends without waiting for
				// the server.
				Rt.exec(strWLComm);
	    	}
	    	catch(Exception e)
	    	{
		    throw new NonfatalInstallException("Unable to start Weblogic Server");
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
