/*
 * Launches the WebLogic domain's start script during install. Windows uses a new cmd window and
 * other systems use gnome-terminal; each runs in the domain directory. The launch is detached, so
 * the action returns without waiting for the server.
 */
package com.quavemex;

public class StartWeblogicServer extends com.zerog.ia.api.pub.CustomCodeAction  {

	public void install (com.zerog.ia.api.pub.InstallerProxy installerProxy) throws com.zerog.ia.api.pub.InstallException {
		try
		{ 
			String sCommandPrompt = "";
			String sFS = installerProxy.substitute("$prop.file.separator$");
			String sWLPath = installerProxy.substitute("$WEBLOGIC_PATH$");
			String sDomainName = installerProxy.substitute("$WEBLOGIC_DOMAIN_NAME$");
			// Domain directory is WEBLOGIC_PATH/user_projects/domains/<domain name>.
			String sDomainPath = sWLPath + sFS + "user_projects" + sFS + "domains" + sFS + sDomainName; 
			
			if (installerProxy.substitute("$prop.os.name$").startsWith("Windows")) 
			{
				// start opens a separate titled window, and /D sets its working directory to the
				// quoted domain path, so startWebLogic.cmd is found there.
				sCommandPrompt = "cmd /C start \"Starting WebLogic Server\" /D \"" + sDomainPath + "\" " + "startWebLogic.cmd";
			}
			else
			{
				sCommandPrompt = "gnome-terminal" + " --working-directory=" + sDomainPath + " --command=./startWebLogic.sh"  ; 
			}
			Runtime runTime = Runtime.getRuntime();
			System.out.println("Going to execute  " + sCommandPrompt );
			// exec returns once the process is spawned; its output and exit code are not read.
			runTime.exec(sCommandPrompt);
		}
		catch (Exception e)
		{
			// Any failure becomes a nonfatal exception, so the installer reports it and can
			// continue.
			throw new com.zerog.ia.api.pub.NonfatalInstallException("Unable to start Weblogic Server");
		}
	}
	public void uninstall (com.zerog.ia.api.pub.UninstallerProxy uninstallerProxy) {
	}
	public String getInstallStatusMessage() {
		return "Deriving Installer ID";
	}
	public String getUninstallStatusMessage() {
		return "";
	}
}
