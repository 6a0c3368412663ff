package com.zerog.ia.installer.actions;

import com.zerog.ia.script.AbstractScriptObject;

/**
 * A file to install: where it is taken from when building (a path, absolute or relative to the
 * project file) and where it goes, relative to the installation folder.
 */
public class InstallFile extends AbstractScriptObject {
    private String sourcePath = "";
    
    private String destinationPath = "";
    
    public String getSourcePath() {
        return sourcePath;
    }
    
    public void setSourcePath(String thePath) {
        sourcePath = thePath;
    }
    
    public String getDestinationPath() {
        return destinationPath;
    }
    
    public void setDestinationPath(String thePath) {
        destinationPath = thePath;
    }
}
