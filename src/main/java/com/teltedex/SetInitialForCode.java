/*
 * Stores the installer's locale in a static field, so other code in the same JVM can read it as
 * SetInitialForCode.locale after this action has run.
 */
package com.teltedex;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.util.Locale;

public class SetInitialForCode extends CustomCodeAction {

    public static Locale locale;
    public Object objLocale;

    @Override
    public void install(InstallerProxy ip) throws InstallException {
    	objLocale = ip.getVariable("$INSTALLER_LOCALE$");
        // The whole variable text becomes the language part of the Locale; no country or variant
        // is split out of it.
        locale = new Locale(objLocale.toString());
    }

    @Override
    public void uninstall(UninstallerProxy up) throws InstallException {
    	
    }

    @Override
    public String getInstallStatusMessage() {
        return "My Action";
    }

    @Override
    public String getUninstallStatusMessage() {
        return "My Action";
    }
}
