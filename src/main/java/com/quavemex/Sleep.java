/*
 * Blocks the install for 240000 ms, four minutes, then returns. An interrupt ends the wait early
 * and is only printed.
 */
package com.quavemex;

public class Sleep extends com.zerog.ia.api.pub.CustomCodeAction {

	public void install (com.zerog.ia.api.pub.InstallerProxy installerProxy) throws com.zerog.ia.api.pub.InstallException {
		try
		{
			Thread.sleep(240000);
		}
		catch (Exception e)
		{
			e.printStackTrace();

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
