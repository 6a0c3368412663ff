package com.zerog.ia.api.pub;

/**
 * An action the installer runtime creates by name and runs at install or uninstall time.
 */
public abstract class CustomCodeAction {
    /**
     * InstallException stops the installation; NonfatalInstallException is logged and installation
     * goes on.
     */
    public abstract void install(InstallerProxy ip) throws InstallException;

    public abstract void uninstall(UninstallerProxy up) throws InstallException;

    public abstract String getInstallStatusMessage();

    public abstract String getUninstallStatusMessage();
}
