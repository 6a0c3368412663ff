package com.zerog.ia.installer.util;

import com.zerog.ia.installer.Installer;

/**
 * The product information of an installer project, read from and written to the installer.
 */
public class InstallerInfoData {
    private final Installer installer;
    
    public InstallerInfoData(Installer theInstaller) {
        installer = theInstaller;
    }
    
    public String getProductName() {
        return installer.getProductName();
    }
    
    public void setProductName(String theName) {
        installer.setProductName(theName);
    }
    
    public String getInstallerName() {
        return installer.getInstallerName();
    }
    
    /** The product's version; the project gives none yet. */
    private final String versionString = "";
    
    /** The product's unique id, made with the project's information. */
    public String getProductID() {
        return java.util.UUID.nameUUIDFromBytes((installer.getProductName() + "|" + installer.getInstallerName())
                .getBytes(java.nio.charset.StandardCharsets.UTF_8)).toString().toUpperCase();
    }
    
    public String getVersionString() {
        return versionString;
    }
    
    public String getVendorName() {
        return installer.getVendorName();
    }
    
    public void setVendorName(String theName) {
        installer.setVendorName(theName);
    }
    
    public void setVendorURL(String theURL) {
        installer.setVendorURL(theURL);
    }
}
