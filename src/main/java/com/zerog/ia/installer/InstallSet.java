package com.zerog.ia.installer;

import com.zerog.ia.script.AbstractScriptObject;

import java.util.Vector;

/**
 * An install set: a named choice of what to install, holding the files it installs.
 */
public class InstallSet extends AbstractScriptObject {
    private String installSetName = "";
    
    private Vector installChildren = new Vector();
    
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
}
