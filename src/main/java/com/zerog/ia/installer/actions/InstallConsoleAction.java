package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.InstallPiece;

/**
 * An action that shows a step of the installer's console mode, under its title; an action
 * without a title shows DEFAULT_TITLE.
 */
public class InstallConsoleAction extends InstallPiece {
    /**
     * Taken from InstallPanelAction, so console and panel steps share one default title.
     */
    public static final String DEFAULT_TITLE = InstallPanelAction.DEFAULT_TITLE;
    
    private String title = "";
    
    public String getTitle() {
        return title;
    }
    
    public void setTitle(String theTitle) {
        title = theTitle;
    }
}
