package com.zerog.ia.installer;

import java.io.File;
import java.util.Vector;

import unnamed.ZeroGbm;

/**
 * An action that installs a file: its destination folder and name, the listeners told when the
 * file goes away, and the entry by which it may sit on the installer's classpath.
 */
public class FileAction extends InstallPiece {
    private String destinationPath = "";
    
    private String destinationName = "";
    
    private final Vector targetListeners = new Vector();
    
    private String classpath = "";
    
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
    
    public void removeFromClasspath() {
        installer.getClasspath().removeElement(this);
        installer.getPropertyChangeManager().propertyChange(new java.beans.PropertyChangeEvent(installer, null, null, null));
    }
}
