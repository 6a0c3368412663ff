package com.zerog.ia.installer.actions;

/**
 * The installer's panel that asks the user for a folder: prompt, the folder offered first (a magic
 * folder by id and a path below it), a filter of the folders shown, the Restore Default button, a
 * label before the chosen folder, and whether the folder must be writable.
 */
public class ChooseFolder extends InstallPanelAction {
    /**
     * The customizer is looked up by the same string that is shown, "Choose Folder".
     */
    public static final String DISPLAY_NAME = "Choose Folder", CUSTOMIZER_ID = DISPLAY_NAME;
    
    /**
     * All four texts start empty, not null.
     */
    private String prompt = "", filter = "", defaultPath = "", selectedLabel = "";
    
    /**
     * This is the magic folder offered first when nothing else is set; defaultPath is taken below
     * it.
     */
    private int defaultFolderId = 155;
    
    /**
     * By default the Restore Default button is shown, while no label is placed before the chosen
     * folder and writability is not checked.
     */
    private boolean showRestoreButton = true, useSelectedLabel, checkPermissions;
    
    public String getPrompt() { return prompt; }
    
    public void setPrompt(String thePrompt) { prompt = thePrompt; }
    
    public String getFilter() { return filter; }
    
    public void setFilter(String theFilter) { filter = theFilter; }
    
    public int getDefaultFolderId() { return defaultFolderId; }
    
    public void setDefaultFolderId(int theId) { defaultFolderId = theId; }
    
    public String getDefaultPath() { return defaultPath; }
    
    public void setDefaultPath(String thePath) { defaultPath = thePath; }
    
    public boolean getShowRestoreButton() { return showRestoreButton; }
    
    public void setShowRestoreButton(boolean theShow) { showRestoreButton = theShow; }
    
    public boolean getUseSelectedLabel() { return useSelectedLabel; }
    
    public void setUseSelectedLabel(boolean theUse) { useSelectedLabel = theUse; }
    
    public String getSelectedLabel() { return selectedLabel; }
    
    public void setSelectedLabel(String theLabel) { selectedLabel = theLabel; }
    
    public boolean getCheckPermissions() { return checkPermissions; }
    
    public void setCheckPermissions(boolean theCheck) { checkPermissions = theCheck; }
}
