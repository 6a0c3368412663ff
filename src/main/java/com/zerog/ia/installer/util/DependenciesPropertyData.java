package com.zerog.ia.installer.util;

/**
 * A file an action needs in the installer: its name and the folder of the designer's home it
 * is taken from.
 */
public class DependenciesPropertyData {
    private final String fileName;
    
    private final String folder;
    
    public DependenciesPropertyData(String theFileName, String theFolder) {
        fileName = theFileName;
        folder = theFolder;
    }
    
    /**
     * A new File is made on each call. A null folder gives a File of the file name alone.
     */
    public java.io.File getFile() {
        return new java.io.File(folder, fileName);
    }
}
