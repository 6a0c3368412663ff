package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizeBundlesBase;

/** The installer's panel for adding or removing product features (ACustomizeBundles edits it). */
public class CustomizeBundles extends CustomizeBundlesBase {
    /**
     * Fixed label of this action kind; the title and other properties come from
     * CustomizeBundlesBase.
     */
    public static final String DISPLAY_NAME = "Customize Product Features";
}
