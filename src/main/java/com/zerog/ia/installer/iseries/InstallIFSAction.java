package com.zerog.ia.installer.iseries;

import unnamed.FeatureSet;
import unnamed.LocalizedStrings;

/**
 * The install panel that asks for the IBM i folder to install into.
 */
public class InstallIFSAction extends AbstractIFSChooser {
    /** Offered in the designer only in an edition with the IBM i features. */
    public static boolean canBeDisplayed() {
        return FeatureSet.isSupported(FeatureSet.ISERIES_FEATURE);
    }
    
    /**
     * Looked up once, when the class loads; DISPLAY_NAME is the same string.
     */
    public static final String VISUAL_NAME = LocalizedStrings.getString("Installer.iseries.InstallIFSAction.visualName");
    
    public static final String DISPLAY_NAME = VISUAL_NAME;
}
