package com.zerog.ia.installer.iseries;

import com.zerog.ia.installer.InstallPiece;

/**
 * An install panel that asks for a folder of the IBM i integrated file system: its step title,
 * prompt and text, the magic folder it sets, the folder it starts from and whether the user may
 * type a path.
 */
public abstract class AbstractIFSChooser extends InstallPiece {
    private String stepTitle = "";
    
    private String prompt = "";
    
    private String additionalText = "";
    
    private String magicFolder = "";
    
    private String defaultPath = "";
    
    private String selection = "";
    
    private String parentFolder = "";
    
    /**
     * Typing a path is allowed unless turned off; the strings all start empty.
     */
    private boolean canManuallyEnterPath = true;
    
    public static String[] getSerializableProperties() {
        // Each name must match a getter and setter here, such as canManuallyEnterPath with
        // getCanManuallyEnterPath; the editor names getMagicFolderName and getDefaultFile are not
        // in the list.
        return new String[] {"stepTitle", "prompt", "additionalText", "magicFolder", "defaultPath", "selection",
                "parentFolder", "canManuallyEnterPath"};
    }
    
    public String getStepTitle() {
        return stepTitle;
    }
    
    public void setStepTitle(String theTitle) {
        stepTitle = theTitle;
    }
    
    public String getPrompt() {
        return prompt;
    }
    
    public void setPrompt(String thePrompt) {
        prompt = thePrompt;
    }
    
    public String getAdditionalText() {
        return additionalText;
    }
    
    public void setAdditionalText(String theText) {
        additionalText = theText;
    }
    
    public String getMagicFolder() {
        return magicFolder;
    }
    
    public void setMagicFolder(String theFolder) {
        magicFolder = theFolder;
    }
    
    /** The editors' names for getMagicFolder and getDefaultPath. */
    public String getMagicFolderName() { return getMagicFolder(); }
    
    /**
     * Reads the same field as getDefaultPath; there is no matching setter.
     */
    public String getDefaultFile() { return getDefaultPath(); }
    
    public String getDefaultPath() {
        return defaultPath;
    }
    
    public void setDefaultPath(String thePath) {
        defaultPath = thePath;
    }
    
    public String getSelection() {
        return selection;
    }
    
    public void setSelection(String theSelection) {
        selection = theSelection;
    }
    
    public String getParentFolder() {
        return parentFolder;
    }
    
    public void setParentFolder(String theFolder) {
        parentFolder = theFolder;
    }
    
    public boolean getCanManuallyEnterPath() {
        return canManuallyEnterPath;
    }
    
    public void setCanManuallyEnterPath(boolean theCan) {
        canManuallyEnterPath = theCan;
    }
}
