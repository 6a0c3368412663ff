package com.zerog.ia.installer;

import java.util.Enumeration;
import java.util.Vector;

/**
 * A piece of the installer project (an action, a spec, a folder) that the installer holds as a
 * visual child and as an install child.
 */
public class InstallPiece extends HierarchicalScriptObject {
    private InstallPiece visualParent;
    
    private final Vector visualChildren = new Vector();
    
    private final Vector installChildren = new Vector();
    
    private final Vector rules = new Vector();
    
    private boolean logically_AND_Rules = true;
    
    private Installer installer;
    
    /** Shows thePiece below this one in the project's tree. */
    public void addVisualChild(InstallPiece thePiece) {
        visualChildren.add(thePiece);
        thePiece.visualParent = this;
    }
    
    public Vector getAllVisualChildren() {
        return visualChildren;
    }
    
    /** Installs theChild with this piece. */
    public void addInstallChild(HierarchicalScriptObject theChild) {
        if (!installChildren.contains(theChild)) {
            installChildren.add(theChild);
        }
    }
    
    public Enumeration getInstallChildren() {
        return installChildren.elements();
    }
    
    /** Installs this piece with the piece it is shown below. */
    public void addToInstallTree() {
        if (visualParent != null) {
            visualParent.addInstallChild(this);
        }
    }
    
    /** The rules that decide whether the piece is installed. */
    public void addRule(Rule theRule) {
        rules.add(theRule);
    }
    
    public Vector getRules() {
        return rules;
    }
    
    /** True when every rule must hold, false when one is enough. */
    public void setLogically_AND_Rules(boolean theAnd) {
        logically_AND_Rules = theAnd;
    }
    
    public boolean getLogically_AND_Rules() {
        return logically_AND_Rules;
    }
    
    public Installer getInstaller() {
        return installer;
    }
    
    public void setInstaller(Installer theInstaller) {
        installer = theInstaller;
    }
}
