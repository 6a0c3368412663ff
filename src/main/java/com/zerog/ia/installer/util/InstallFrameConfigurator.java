package com.zerog.ia.installer.util;

import com.zerog.ia.script.AbstractScriptObject;

/**
 * How the installer's frame looks: background image, and panel decoration (0 none, 1 the panel
 * image, 2 labels with a background image).
 */
public class InstallFrameConfigurator extends AbstractScriptObject {
    private boolean useBackgroundImage;
    
    private String backgroundImagePath;
    
    private String backgroundImageName;
    
    private boolean fitBackgroundImageHorizontally;
    
    private boolean fitBackgroundImageVertically;
    
    private int decorationType;
    
    private boolean useLabelBackgroundImage;
    
    private String labelBackgroundImagePath;
    
    private String labelBackgroundImageName;
    
    public boolean getUseBackgroundImage() {
        return useBackgroundImage;
    }
    
    public void setUseBackgroundImage(boolean theValue) {
        useBackgroundImage = theValue;
    }
    
    public String getBackgroundImagePath() {
        return backgroundImagePath;
    }
    
    public void setBackgroundImagePath(String theValue) {
        backgroundImagePath = theValue;
    }
    
    public String getBackgroundImageName() {
        return backgroundImageName;
    }
    
    public void setBackgroundImageName(String theValue) {
        backgroundImageName = theValue;
    }
    
    public boolean getFitBackgroundImageHorizontally() {
        return fitBackgroundImageHorizontally;
    }
    
    public void setFitBackgroundImageHorizontally(boolean theValue) {
        fitBackgroundImageHorizontally = theValue;
    }
    
    public boolean getFitBackgroundImageVertically() {
        return fitBackgroundImageVertically;
    }
    
    public void setFitBackgroundImageVertically(boolean theValue) {
        fitBackgroundImageVertically = theValue;
    }
    
    public int getDecorationType() {
        return decorationType;
    }
    
    public void setDecorationType(int theValue) {
        decorationType = theValue;
    }
    
    public boolean getUseLabelBackgroundImage() {
        return useLabelBackgroundImage;
    }
    
    public void setUseLabelBackgroundImage(boolean theValue) {
        useLabelBackgroundImage = theValue;
    }
    
    public String getLabelBackgroundImagePath() {
        return labelBackgroundImagePath;
    }
    
    public void setLabelBackgroundImagePath(String theValue) {
        labelBackgroundImagePath = theValue;
    }
    
    public String getLabelBackgroundImageName() {
        return labelBackgroundImageName;
    }
    
    public void setLabelBackgroundImageName(String theValue) {
        labelBackgroundImageName = theValue;
    }
}
