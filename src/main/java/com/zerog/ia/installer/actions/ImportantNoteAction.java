package com.zerog.ia.installer.actions;

/**
 * A panel of the installer showing an important note: a text file packed with the installer (its
 * resource path and name, source type 0) or one already on the target system (source type 1).
 * The Add Action dialog offers it once per project.
 */
public class ImportantNoteAction extends InstallPanelAction {
    public static final String DISPLAY_NAME = "Important Note";
    
    /**
     * Defaults to 0, the packed file; 1 switches to existingFilePath.
     */
    private int sourceFileType;
    
    /**
     * resourcePath and resourceName matter only for source type 0, existingFilePath only for type
     * 1.
     */
    private String resourcePath = "";
    
    private String resourceName = "";
    
    private String existingFilePath = "";
    
    public int getSourceFileType() {
        return sourceFileType;
    }
    
    public void setSourceFileType(int theType) {
        sourceFileType = theType;
    }
    
    public String getResourcePath() {
        return resourcePath;
    }
    
    public void setResourcePath(String thePath) {
        resourcePath = thePath;
    }
    
    public String getResourceName() {
        return resourceName;
    }
    
    public void setResourceName(String theName) {
        resourceName = theName;
    }
    
    public String getExistingFilePath() {
        return existingFilePath;
    }
    
    public void setExistingFilePath(String thePath) {
        existingFilePath = thePath;
    }
}
