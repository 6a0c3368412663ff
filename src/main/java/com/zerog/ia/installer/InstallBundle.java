package com.zerog.ia.installer;

/**
 * A product feature (bundle) of the project: its name, the short name the installer's media use,
 * and its description.
 */
public class InstallBundle extends InstallPiece {
    private String bundleName = "";
    
    private String shortName = "";
    
    private String description = "";
    
    public String getBundleName() {
        return bundleName;
    }
    
    public void setBundleName(String theValue) {
        bundleName = theValue;
    }
    
    public String getShortName() {
        return shortName;
    }
    
    public void setShortName(String theValue) {
        shortName = theValue;
    }
    
    public String getDescription() {
        return description;
    }
    
    public void setDescription(String theValue) {
        description = theValue;
    }
    
    public String getVisualName() {
        return bundleName;
    }
}
