/*
 * Installer action that reads the installer locale variable on install and keeps it in the static
 * locale field. Panels pass that field when looking up localized text. Uninstall does nothing.
 */
package com.garlevel.omni.jts.gui;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.util.Locale;

public class SetInitialForCode extends CustomCodeAction {
    public static Locale locale;
    public Object objLocale;
    public void install(InstallerProxy installerProxy) throws InstallException {
        objLocale =  installerProxy.getVariable("$INSTALLER_LOCALE$");
        // The variable's string form becomes the Locale's language argument, and a null variable
        // throws NullPointerException before locale is set.
        locale = new Locale(objLocale.toString());
    }
    public void uninstall(UninstallerProxy uninstallerProxy) throws InstallException {
    }
    public String getInstallStatusMessage() {
        return "My Action";    }
    public String getUninstallStatusMessage() {
        return "My Action";    }
}
