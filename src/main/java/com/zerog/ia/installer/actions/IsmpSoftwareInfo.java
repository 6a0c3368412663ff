package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.InstallPiece;

/**
 * An action that looks for software installed by the other installer format (by its UUID, in its
 * product registry at vpdLocation, optionally at an install location and of a version compared
 * by compareMode: 0 lower than ... 4 higher than), and sets variables to the number, versions and
 * locations of what it found.
 */
public class IsmpSoftwareInfo extends InstallPiece {
    public static final String DISPLAY_NAME = "Find Installed Software";
    
    /**
     * All strings start empty, so the getters return non-null values unless a setter is given
     * null.
     */
    private String uuid = "", version = "", vpdLocation = "", installLocation = "", countVariable = "", versionsVariable = "", locationsVariable = "";
    
    /**
     * All three flags start false.
     */
    private boolean useHighestVersion, useCompareVersion, useInstallLocation;
    
    /**
     * Default 2, inside the 0 to 4 range of compareMode given above.
     */
    private int compareMode = 2;
    
    public String getUuid() { return uuid; }
    
    public void setUuid(String theUuid) { uuid = theUuid; }
    
    public String getVersion() { return version; }
    
    public void setVersion(String theVersion) { version = theVersion; }
    
    public String getVpdLocation() { return vpdLocation; }
    
    public void setVpdLocation(String theLocation) { vpdLocation = theLocation; }
    
    public String getInstallLocation() { return installLocation; }
    
    public void setInstallLocation(String theLocation) { installLocation = theLocation; }
    
    public String getCountVariable() { return countVariable; }
    
    public void setCountVariable(String theName) { countVariable = theName; }
    
    public String getVersionsVariable() { return versionsVariable; }
    
    public void setVersionsVariable(String theName) { versionsVariable = theName; }
    
    public String getLocationsVariable() { return locationsVariable; }
    
    public void setLocationsVariable(String theName) { locationsVariable = theName; }
    
    public boolean getUseHighestVersion() { return useHighestVersion; }
    
    public void setUseHighestVersion(boolean theUse) { useHighestVersion = theUse; }
    
    public boolean getUseCompareVersion() { return useCompareVersion; }
    
    public void setUseCompareVersion(boolean theUse) { useCompareVersion = theUse; }
    
    public boolean getUseInstallLocation() { return useInstallLocation; }
    
    public void setUseInstallLocation(boolean theUse) { useInstallLocation = theUse; }
    
    public int getCompareMode() { return compareMode; }
    
    public void setCompareMode(int theMode) { compareMode = theMode; }
}
