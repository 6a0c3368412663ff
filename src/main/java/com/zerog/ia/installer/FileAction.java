package com.zerog.ia.installer;

/**
 * An installed file that may sit on the installer's classpath; the classpath list shows it by its
 * classpath entry.
 */
public class FileAction extends InstallPiece {
    private Installer installer;
    
    private String classpath = "";
    
    public Installer getInstaller() {
        return installer;
    }
    
    public void setInstaller(Installer theInstaller) {
        installer = theInstaller;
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
