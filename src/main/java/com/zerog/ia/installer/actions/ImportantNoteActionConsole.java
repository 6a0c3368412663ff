package com.zerog.ia.installer.actions;

/**
 * A console step showing an important note: a text file packed with the installer (its resource
 * path and name) or one already on the target system, and the prompt to go on.
 */
public class ImportantNoteActionConsole extends InstallConsoleAction {
    public static final String DISPLAY_NAME = "Important Note: Console";
    
    /**
     * Unlike the panel, no source type is held here; packed file and existing path sit side by
     * side.
     */
    private String resourcePath = "";
    
    private String resourceName = "";
    
    private String existingFilePath = "";
    
    /**
     * Empty until set; the prompt shown before going on to the next step.
     */
    private String stepPrompt = "";
    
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
    
    public String getStepPrompt() {
        return stepPrompt;
    }
    
    public void setStepPrompt(String thePrompt) {
        stepPrompt = thePrompt;
    }
}
