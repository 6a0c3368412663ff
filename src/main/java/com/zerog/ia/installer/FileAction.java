package com.zerog.ia.installer;

import com.zerog.ia.installer.util.magicfolders.MagicFolder;

import java.io.File;
import java.util.Vector;

import unnamed.ZeroGbm;

/**
 * An installed file or folder, in a destination folder of the target system, that may sit on the
 * installer's classpath (the classpath list shows it by its classpath entry) and may override
 * its Unix permissions: its destination folder and name, and the listeners told when the file
 * goes away.
 */
public class FileAction extends InstallPiece {
    private String destinationPath = "";
    
    private String destinationName = "";
    
    private final Vector targetListeners = new Vector();
    
    private String classpath = "";
    
    private MagicFolder destinationFolder;
    
    private boolean overrideUnixPermissions;
    
    private String unixPermissions = "";
    
    public void addTargetListener(ZeroGbm theListener) {
        targetListeners.addElement(theListener);
    }
    
    public void removeTargetListener(ZeroGbm theListener) {
        targetListeners.removeElement(theListener);
    }
    
    /** The destination folder, ending in a separator. */
    public String getDestinationPath() {
        String aPath = InstallPiece.a.substitute(destinationPath);
        return aPath.endsWith(File.separator) ? aPath : aPath + File.separator;
    }
    
    public void setDestinationPath(String thePath) {
        destinationPath = thePath;
    }
    
    public String getDestinationName() {
        return destinationName;
    }
    
    public void setDestinationName(String theName) {
        destinationName = theName;
    }
        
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
