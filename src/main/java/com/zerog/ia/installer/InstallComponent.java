package com.zerog.ia.installer;

import com.zerog.registry.UUID;

/**
 * A component of the product: a named group of files and actions installed together, held by
 * features, and registered by the installer with its names, unique id and version.
 */
public class InstallComponent extends InstallPiece {
    /**
     * The short name and the four version parts are final, so every component reports "" and
     * version 0.0.0.0.
     */
    private final String shortName = "";
    
    private String componentName = "";
    
    /**
     * Each new component gets a fresh random id, which is passed through its string form into the
     * registry's UUID type.
     */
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
    
    public void setComponentName(String theName) {
        componentName = theName;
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
