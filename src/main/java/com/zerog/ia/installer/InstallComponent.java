package com.zerog.ia.installer;

import com.zerog.registry.UUID;

/**
 * A component of the product, as the installer registers it: names, unique id and version.
 */
public class InstallComponent extends InstallPiece {
    private final String shortName = "";
    
    private final String componentName = "";
    
    private final UUID uniqueId = UUID.fromString(java.util.UUID.randomUUID().toString());
    
    private final int versionMajor = 0;
    
    private final int versionMinor = 0;
    
    private final int versionRevision = 0;
    
    private final int versionSubRevision = 0;
    
    public String getShortName() {
        return shortName;
    }
    
    
    public String getComponentName() {
        return componentName;
    }
    
    
    public UUID getUniqueId() {
        return uniqueId;
    }
    
    public int getVersionMajor() {
        return versionMajor;
    }
    
    public int getVersionMinor() {
        return versionMinor;
    }
    
    public int getVersionRevision() {
        return versionRevision;
    }
    
    public int getVersionSubRevision() {
        return versionSubRevision;
    }
    }
