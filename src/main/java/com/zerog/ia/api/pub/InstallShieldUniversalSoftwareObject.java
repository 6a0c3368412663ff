/*
 * Read-only view of one product entry as the registry service returns it from getSoftwareObjects:
 * identity and names, versions, install location and status, and where its uninstaller lies.
 */
package com.zerog.ia.api.pub;

/**
 * A product entry of the other installer format's registry.
 */
public interface InstallShieldUniversalSoftwareObject {
    String getUUID();
    
    String getName();
    
    String getDisplayName();
    
    String getVendorName();
    
    String getVersion();
    
    String getCompatibleVersion();
    
    String getInstallLocation();
    
    int getInstallStatus();
    
    int getInstanceNumber();
    
    String getUninstallerPath();
    
    String getUninstallerFilename();
    
    String getAbsoluteUninstallerPath();
}
