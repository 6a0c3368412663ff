package com.zerog.ia.installer.actions;

import java.util.Vector;

/**
 * The installer's panel that asks the user for values: a prompt and groups of components
 * (GUIGroupData: text fields, labels, choice groups, file choosers), each setting a variable.
 */
public class GetUserInput extends InstallPanelAction {
    public static final String DISPLAY_NAME = "Get User Input", DESCRIPTOR = DISPLAY_NAME;
    
    private String prompt = "";
    
    /**
     * Starts empty, not null; the getter hands out this live vector, so edits to it change the
     * panel.
     */
    private Vector guiGroups = new Vector();
    
    public String getPrompt() {
        return prompt;
    }
    
    public void setPrompt(String thePrompt) {
        prompt = thePrompt;
    }
    
    public Vector getGuiGroups() {
        return guiGroups;
    }
    
    /**
     * Keeps the given vector itself, so later edits by the caller show here.
     */
    public void setGuiGroups(Vector theGroups) {
        guiGroups = theGroups;
    }
}
