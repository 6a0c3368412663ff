package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.FileAction;

/** An action that deletes a file of the target system, named by its path (sourcePath). */
public class DeleteFileAction extends FileAction {
    /**
     * Both names are one string, so changing DISPLAY_NAME changes the visual name too.
     */
    public static final String DISPLAY_NAME = "Delete File", VISUAL_NAME = DISPLAY_NAME;
    
    /**
     * Empty, not null, until a caller sets it.
     */
    private String sourcePath = "";
    
    public String getSourcePath() {
        return sourcePath;
    }
    
    public void setSourcePath(String thePath) {
        sourcePath = thePath;
    }
}
