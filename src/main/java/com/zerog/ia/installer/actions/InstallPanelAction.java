package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.InstallPiece;

/**
 * An action that shows a panel of the installer, under its title; an action without a title
 * shows DEFAULT_TITLE.
 */
public class InstallPanelAction extends InstallPiece {
    /**
     * Console actions reuse this constant, so changing it changes both modes.
     */
    public static final String DEFAULT_TITLE = "Untitled";
    
    /** Shown by the designer in place of a value that is not set. */
    public static final String defaultValueText = "<Default>";
    
    /** Shown by the designer in place of a step title that is not set. */
    public static final String DEFAULT_STEP_TITLE = defaultValueText;
    
    private String title = "";
    
    public String getTitle() {
        return title;
    }
    
    public void setTitle(String theTitle) {
        title = theTitle;
    }
    
    /** The install step marked beside this panel in a preview: none, as panels are not tied to the steps' labels here. */
    public int getLabelIndex() {
        return -1;
    }
    
    public String getVisualName() {
        // Example: title "Welcome" gives the base name plus ": Welcome"; a null or blank title,
        // spaces only included, adds nothing.
        return super.getVisualName() + (title == null || title.trim().isEmpty() ? "" : ": " + title);
    }
}
