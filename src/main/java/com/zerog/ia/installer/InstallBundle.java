package com.zerog.ia.installer;

/** A feature: a named part of the product that install sets choose; it holds components. */
public class InstallBundle extends InstallPiece {
    private String shortName = "";
    
    private String bundleName = "";
    
    private String description = "";
    
    public String getShortName() {
        return shortName;
    }
    
    public void setShortName(String theName) {
        shortName = theName;
    }
    
    public String getBundleName() {
        return bundleName;
    }
    
    public void setBundleName(String theName) {
        bundleName = theName;
    }
    
    public String getDescription() {
        return description;
    }
    
    public void setDescription(String theDescription) {
        description = theDescription;
    }
}
