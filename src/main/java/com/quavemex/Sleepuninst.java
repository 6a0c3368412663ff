/*
 * Blocks the uninstall for 300000 ms, five minutes. Install does nothing.
 */
package com.quavemex;

public class Sleepuninst extends com.zerog.ia.api.pub.CustomCodeAction {

	public void install (com.zerog.ia.api.pub.InstallerProxy installerProxy) throws com.zerog.ia.api.pub.InstallException {
	}
	public void uninstall (com.zerog.ia.api.pub.UninstallerProxy uninstallerProxy) {
		try
		{
			Thread.sleep(300000);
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
