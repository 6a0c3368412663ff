package com.zerog.ia.installer.util;

import java.util.Vector;

/** A package a subinstaller runs: bundled at build time (resource path and name) or located at install time. */
public interface SubinstallerPackageCustomizee {
    /**
     * True means getInstallTimeSubInstallerPath applies; false means the bundled resource path and
     * name.
     */
    boolean getUsesInstallTimeSubInstaller();
    
    String getResourcePath();
    
    String getResourceName();
    
    String getInstallTimeSubInstallerPath();
    
    boolean getInheritsParentInstallDir();
    
    boolean getShowIndeterminateDialog();
    
    /**
     * Elements are untyped; callers cast them.
     */
    Vector getOutboundVariables();
}
