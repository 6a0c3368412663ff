package com.zerog.ia.installer.iseries;

import com.zerog.ia.installer.InstallPiece;

/**
 * The IBM i product registration (RAIR) settings of an installer: whether the product is
 * registered, when (compared with an installed release: LOWER_THAN, EQUAL_TO, ...) and whether the
 * uninstaller removes the registration.
 */
public class RAIRSpec extends InstallPiece {
    private boolean enabled;
    
    /**
     * Registration is off by default; once enabled, it defaults to lower than or equal to the
     * installed release.
     */
    private String whenToReg = "LOWER_THAN_OR_EQUAL_TO";
    
    private boolean shouldUninstall;
    
    public static String[] getSerializableProperties() {
        // Names must match the getters and setters below, such as whenToReg with getWhenToReg.
        return new String[] {"enabled", "whenToReg", "shouldUninstall"};
    }
    
    public boolean getEnabled() {
        return enabled;
    }
    
    public void setEnabled(boolean theEnabled) {
        enabled = theEnabled;
    }
    
    public String getWhenToReg() {
        return whenToReg;
    }
    
    public void setWhenToReg(String theWhen) {
        whenToReg = theWhen;
    }
    
    public boolean getShouldUninstall() {
        return shouldUninstall;
    }
    
    public void setShouldUninstall(boolean theShouldUninstall) {
        shouldUninstall = theShouldUninstall;
    }
}
