package com.zerog.ia.installer.actions;

/** A shortcut to a file a DIM installs, known by its path on the target system. */
public class CreateDIMFileShortcut extends CreateShortcut {
    /**
     * This is null until set, unlike CreateShortcut's fields, which start as empty strings.
     */
    private String filePath;
    
    public String getFilePath() {
        return filePath;
    }
    
    public void setFilePath(String thePath) {
        filePath = thePath;
    }
}
