package com.zerog.ia.installer;

import com.zerog.ia.script.AbstractScriptObject;

import java.util.Vector;

/**
 * An install set: a named choice of what to install, holding the files it installs, with the
 * description and icon the installer shows for it.
 */
public class InstallSet extends AbstractScriptObject {
    private String installSetName = "";
    
    private Vector installChildren = new Vector();
    
    private String description = "";
    
    private String imagePath = "";
    
    private String imageName = "";
    
    public String getInstallSetName() {
        return installSetName;
    }
    
    public void setInstallSetName(String theName) {
        installSetName = theName;
    }
    
    public Vector getInstallChildren() {
        return installChildren;
    }
    
    public void setInstallChildren(Vector theChildren) {
        installChildren = theChildren;
    }
    
    public String getDescription() {
        return description;
    }
    
    public void setDescription(String theDescription) {
        description = theDescription;
    }
    
    /** The folder of the set's icon, with a trailing separator. */
    public String getImagePath() {
        return imagePath;
    }
    
    public void setImagePath(String thePath) {
        imagePath = thePath;
    }
    
    public String getImageName() {
        return imageName;
    }
    
    public void setImageName(String theName) {
        imageName = theName;
    }
    
    public String getVisualName() {
        return installSetName;
    }
}
