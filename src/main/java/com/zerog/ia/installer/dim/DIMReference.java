package com.zerog.ia.installer.dim;

import com.zerog.ia.installer.InstallPiece;

import java.util.Vector;

/**
 * A DIM (a component described in a file of another installer format) that the project takes
 * whole: its install children are the folders and files the DIM installs (DIMUtil.parseDIM).
 */
public class DIMReference extends InstallPiece {
    /**
     * All start as empty strings until replaceWith or a setter stores something else.
     */
    private String dimName = "", sourcePath = "", destinationPath = "", uuid = "", version = "";
    
    private Vector buildVariables = new Vector(), runtimeVariables = new Vector(), metaTags = new Vector();
    
    /**
     * Set by setDirtyFlags and never cleared in this class.
     */
    private boolean dirty;
    
    /**
     * The tree shows the DIM's name.
     */
    public String getVisualName() { return dimName; }
    
    public String getSourcePath() { return sourcePath; }
    
    public void setSourcePath(String thePath) { sourcePath = thePath; }
    
    public String getDestinationPath() { return destinationPath; }
    
    public void setDestinationPath(String thePath) { destinationPath = thePath; }
    
    public String getUuid() { return uuid; }
    
    public String getVersion() { return version; }
    
    public Vector getBuildVariables() { return buildVariables; }
    
    public Vector getRuntimeVariables() { return runtimeVariables; }
    
    public Vector getDIMMetaTags() { return metaTags; }
    
    /** Marks the reference changed (a variable's value edited in place). */
    public void setDirtyFlags() {
        dirty = true;
        // A reference not yet under an installer only sets its own flag.
        if (getInstaller() != null) {
            getInstaller().setSaveDirty(true);
        }
    }
    
    public boolean isDirty() { return dirty; }
    
    /** Takes the DIM of the other reference (its name, file, contents and variables) in place of its own; the destination stays. */
    public void replaceWith(DIMReference theOther) {
        dimName = theOther.dimName;
        sourcePath = theOther.sourcePath;
        uuid = theOther.uuid;
        version = theOther.version;
        // The other's vectors themselves are taken, not copies, so both references then share the
        // same variables and meta tags.
        buildVariables = theOther.buildVariables;
        runtimeVariables = theOther.runtimeVariables;
        metaTags = theOther.metaTags;
        // The children are listed first so that removing them does not disturb the walk; all the
        // old ones go before the other's are added.
        for (Object aChild : java.util.Collections.list(getInstallChildren())) {
            removeInstallChild((com.zerog.ia.installer.HierarchicalScriptObject) aChild);
        }
        for (Object aChild : java.util.Collections.list(theOther.getInstallChildren())) {
            addInstallChild((com.zerog.ia.installer.HierarchicalScriptObject) aChild);
        }
        setDirtyFlags();
    }
    
    public String getDimName() {
        return dimName;
    }
    
    public void setDimName(String theName) {
        dimName = theName;
    }
}
