package com.zerog.ia.installer;

import com.zerog.ia.installer.util.magicfolders.MagicFolder;

/**
 * An installed file or folder, in a destination folder of the target system, that may sit on the
 * installer's classpath (the classpath list shows it by its classpath entry) and may override
 * its Unix permissions.
 */
public class FileAction extends InstallPiece {
    private String classpath = "";
    
    private MagicFolder destinationFolder;
    
    private boolean overrideUnixPermissions;
    
    private String unixPermissions = "";
    
    public String getClasspath() {
        return classpath;
    }
    
    public void setClasspath(String theClasspath) {
        classpath = theClasspath;
    }
    
    public MagicFolder getDestinationFolder() {
        return destinationFolder;
    }
    
    public void setDestinationFolder(MagicFolder theFolder) {
        destinationFolder = theFolder;
    }
    
    public boolean getOverrideUnixPermissions() {
        return overrideUnixPermissions;
    }
    
    public void setOverrideUnixPermissions(boolean theOverride) {
        overrideUnixPermissions = theOverride;
    }
    
    public String getUnixPermissions() {
        return unixPermissions;
    }
    
    public void setUnixPermissions(String thePermissions) {
        unixPermissions = thePermissions;
    }
    
    public boolean isInClasspath() {
        return getInstaller().getClasspath().contains(this);
    }
    
    public void addToClasspath() {
        getInstaller().getClasspath().addElement(this);
        getInstaller().getPropertyChangeManager().propertyChange(new java.beans.PropertyChangeEvent(getInstaller(), null, null, null));
    }
    
    public void removeFromClasspath() {
        getInstaller().getClasspath().removeElement(this);
        getInstaller().getPropertyChangeManager().propertyChange(new java.beans.PropertyChangeEvent(getInstaller(), null, null, null));
    }
}
