/*
 * Holds the frame settings as twenty-one script object properties with defaults, and has no logic
 * beyond two reset methods. The label background and the frame background are each a path and name
 * pair with its own use flag. The two resets clear only the pair and leave that flag as it is.
 * Each hex colour sits beside a useSystem…RGB flag, and both flags start true.
 * InstallFrameConfiguratorBeanInfo names each property, so a get/set pair renamed here must be
 * renamed there too.
 */
package com.zerog.ia.installer.util;

import com.zerog.ia.script.AbstractScriptObject;

/**
 * The look of an installer's frame: size, colours, border, background image, and the additions
 * to its panels (decoration type 0 none, 1 an image, 2 the list of install steps, 3 on but not
 * chosen yet) with their images.
 */
public class InstallFrameConfigurator extends AbstractScriptObject {
    /**
     * Starts at 1; any int is stored unchecked, values outside 0 to 3 included.
     */
    private int decorationType = 1;
    
    private boolean bevelDecoration;
    
    private String labelBackgroundImagePath = "";
    
    private String labelBackgroundImageName = "";
    
    /**
     * Off by default; setting the label path and name does not turn it on.
     */
    private boolean useLabelBackgroundImage;
    
    private String labelIconPath = "";
    
    private String labelIconName = "";
    
    private boolean zerogBannerUI = true;
    
    private String backgroundImagePath = "";
    
    private String backgroundImageName = "";
    
    /**
     * resetBackgroundImage leaves this as it is, so after a reset it may still be true with an
     * empty path and name.
     */
    private boolean useBackgroundImage;
    
    /**
     * Both fit flags start false and are set apart, so either or both may be on.
     */
    private boolean fitBackgroundImageHorizontally;
    
    private boolean fitBackgroundImageVertically;
    
    /**
     * Kept as text, not a boolean; values other than "1" and "2" are stored as given.
     */
    private String mirrorBidiImage = "2";
    
    private boolean panelBorder = true;
    
    private boolean useSystemTitleTextColorRGB = true;
    
    /**
     * Hex text with a leading #, black by default; stored without parsing or checks.
     */
    private String titleTextColorAsHex = "#000000";
    
    private boolean useSystemInstallPanelBackgroundRGB = true;
    
    /**
     * White by default; like the title colour, never parsed here.
     */
    private String installPanelBackgroundAsHex = "#FFFFFF";
    
    /**
     * 600 by 400 by default; any int, zero or negative too, is stored unchecked.
     */
    private int installFrameWidth = 600;
    
    private int installFrameHeight = 400;
    
    public int getDecorationType() { return decorationType; }
    public void setDecorationType(int theType) { decorationType = theType; }
    public boolean getBevelDecoration() { return bevelDecoration; }
    public void setBevelDecoration(boolean theBevel) { bevelDecoration = theBevel; }
    public String getLabelBackgroundImagePath() { return labelBackgroundImagePath; }
    public void setLabelBackgroundImagePath(String thePath) { labelBackgroundImagePath = thePath; }
    public String getLabelBackgroundImageName() { return labelBackgroundImageName; }
    public void setLabelBackgroundImageName(String theName) { labelBackgroundImageName = theName; }
    public boolean getUseLabelBackgroundImage() { return useLabelBackgroundImage; }
    public void setUseLabelBackgroundImage(boolean theUse) { useLabelBackgroundImage = theUse; }
    public String getLabelIconPath() { return labelIconPath; }
    public void setLabelIconPath(String thePath) { labelIconPath = thePath; }
    public String getLabelIconName() { return labelIconName; }
    public void setLabelIconName(String theName) { labelIconName = theName; }
    public boolean getZerogBannerUI() { return zerogBannerUI; }
    public void setZerogBannerUI(boolean theGrayBeveled) { zerogBannerUI = theGrayBeveled; }
    public String getBackgroundImagePath() { return backgroundImagePath; }
    public void setBackgroundImagePath(String thePath) { backgroundImagePath = thePath; }
    public String getBackgroundImageName() { return backgroundImageName; }
    public void setBackgroundImageName(String theName) { backgroundImageName = theName; }
    public boolean getUseBackgroundImage() { return useBackgroundImage; }
    public void setUseBackgroundImage(boolean theUse) { useBackgroundImage = theUse; }
    public boolean getFitBackgroundImageHorizontally() { return fitBackgroundImageHorizontally; }
    public void setFitBackgroundImageHorizontally(boolean theFit) { fitBackgroundImageHorizontally = theFit; }
    public boolean getFitBackgroundImageVertically() { return fitBackgroundImageVertically; }
    public void setFitBackgroundImageVertically(boolean theFit) { fitBackgroundImageVertically = theFit; }
    /** "2" mirrors the image for right-to-left languages, "1" does not. */
    public String getMirrorBidiImage() { return mirrorBidiImage; }
    public void setMirrorBidiImage(String theMirror) { mirrorBidiImage = theMirror; }
    public boolean getPanelBorder() { return panelBorder; }
    public void setPanelBorder(boolean theBorder) { panelBorder = theBorder; }
    public boolean getUseSystemTitleTextColorRGB() { return useSystemTitleTextColorRGB; }
    public void setUseSystemTitleTextColorRGB(boolean theUse) { useSystemTitleTextColorRGB = theUse; }
    public String getTitleTextColorAsHex() { return titleTextColorAsHex; }
    public void setTitleTextColorAsHex(String theHex) { titleTextColorAsHex = theHex; }
    public boolean getUseSystemInstallPanelBackgroundRGB() { return useSystemInstallPanelBackgroundRGB; }
    public void setUseSystemInstallPanelBackgroundRGB(boolean theUse) { useSystemInstallPanelBackgroundRGB = theUse; }
    public String getInstallPanelBackgroundAsHex() { return installPanelBackgroundAsHex; }
    public void setInstallPanelBackgroundAsHex(String theHex) { installPanelBackgroundAsHex = theHex; }
    public int getInstallFrameWidth() { return installFrameWidth; }
    public void setInstallFrameWidth(int theWidth) { installFrameWidth = theWidth; }
    public int getInstallFrameHeight() { return installFrameHeight; }
    public void setInstallFrameHeight(int theHeight) { installFrameHeight = theHeight; }
    
    /** Back to the installer's own image behind the list of install steps. */
    public void resetLabelBackgroundImage() {
        // Empty strings, not null, mark the reset state, matching the field defaults.
        labelBackgroundImagePath = "";
        labelBackgroundImageName = "";
    }
    
    /** Back to the installer's own background image. */
    public void resetBackgroundImage() {
        backgroundImagePath = "";
        backgroundImageName = "";
    }
}
