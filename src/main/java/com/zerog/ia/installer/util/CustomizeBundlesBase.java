package com.zerog.ia.installer.util;

import com.zerog.ia.installer.actions.InstallPanelAction;

/**
 * The installer's panel that lets the user pick the product features to add or remove after the
 * install: its title, and whether a checked feature means one to uninstall.
 */
public class CustomizeBundlesBase extends InstallPanelAction {
    /**
     * Defaults to false, so a checked feature means one to uninstall only once this is set.
     */
    private boolean checkMeansUninstall;
    
    public boolean getCheckMeansUninstall() {
        return checkMeansUninstall;
    }
    
    public void setCheckMeansUninstall(boolean theUninstall) {
        checkMeansUninstall = theUninstall;
    }
}
