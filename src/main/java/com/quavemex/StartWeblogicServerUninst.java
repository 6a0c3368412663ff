/*
 * Launches the WebLogic domain's start script during uninstall, with the same command choice as
 * the install-time action. Any failure is only printed, so the uninstall goes on.
 */
package com.quavemex;

public class StartWeblogicServerUninst extends com.zerog.ia.api.pub.CustomCodeAction {

	public void install (com.zerog.ia.api.pub.InstallerProxy installerProxy) throws com.zerog.ia.api.pub.InstallException {
		
	}
	public void uninstall (com.zerog.ia.api.pub.UninstallerProxy uninstallerProxy) {
		try
		{
			String sCommandPrompt = "";
			String sFS = uninstallerProxy.substitute("$prop.file.separator$");
			String sWLPath = uninstallerProxy.substitute("$WEBLOGIC_PATH$");
			String sDomainName = uninstallerProxy.substitute("$WEBLOGIC_DOMAIN_NAME$");
			// Same WEBLOGIC_PATH/user_projects/domains/<domain name> directory as at install time.
			String sDomainPath = sWLPath + sFS + "user_projects" + sFS + "domains" + sFS + sDomainName; 
			
			if (uninstallerProxy.substitute("$prop.os.name$").startsWith("Windows")) 
			{
				sCommandPrompt = "cmd /C start \"Starting WebLogic Server\" /D \"" + sDomainPath + "\" " + "startWebLogic.cmd";
			}
			else
			{
				sCommandPrompt = "gnome-terminal" + " --working-directory=" + sDomainPath + " --command=./startWebLogic.sh"  ; 
			}
			Runtime runTime = Runtime.getRuntime();
			System.out.println("Going to execute  " + sCommandPrompt );
			// The spawned process is not awaited.
			runTime.exec(sCommandPrompt);
		}
		catch (Exception e)
		{
			e.printStackTrace();

		}
	}
	public String getInstallStatusMessage() {
		return "Deriving Installer ID";
	}
	public String getUninstallStatusMessage() {
		return "";
	}
}
