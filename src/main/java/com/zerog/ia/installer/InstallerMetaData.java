package com.zerog.ia.installer;

import com.zerog.ia.installer.util.VariableFacade;

/** What the running code knows of an installer: its variables. */
public class InstallerMetaData {
    private final Installer installer;
    
    /**
     * InstallerMetaDataCache makes one of these for each installer object, matched by identity.
     */
    public InstallerMetaData(Installer theInstaller) {
        installer = theInstaller;
    }
    
    /** The installer's variables (all installers of one run share the one store). */
    public VariableFacade getVariableManager() {
        return VariableFacade.getInstance();
    }
}
