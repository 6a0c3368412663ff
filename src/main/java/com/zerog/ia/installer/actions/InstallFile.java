package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.FileAction;

/**
 * A file to install: where it is taken from when building (a path, absolute or relative to the
 * project file) and where it goes, relative to the installation folder.
 */
public class InstallFile extends FileAction {
    private String sourcePath = "";
    
    private String destinationPath = "";
    
    /**
     * No initializer: null means the name is derived from sourcePath.
     */
    private String sourceName;
    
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
    
    /** The name of the source file: the one set (the source path is then its folder), else the source path's last part. */
    public String getSourceName() {
        // Example: sourcePath "lib/a.jar" with no name set gives "a.jar"; setting the name back to
        // null restores that.
        return sourceName != null ? sourceName : new java.io.File(sourcePath).getName();
    }
    
    public void setSourceName(String theName) {
        sourceName = theName;
    }
}
