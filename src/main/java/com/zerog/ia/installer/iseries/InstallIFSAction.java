package com.zerog.ia.installer.iseries;

import unnamed.LocalizedStrings;

/**
 * The install panel that asks for the IBM i folder to install into.
 */
public class InstallIFSAction extends AbstractIFSChooser {
    public static final String VISUAL_NAME = LocalizedStrings.getString("Installer.iseries.InstallIFSAction.visualName");
    
    public static final String DISPLAY_NAME = VISUAL_NAME;
}
