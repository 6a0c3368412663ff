/*
 * Hands SimpleScriptBeanInfo the InstallFrameConfigurator property names through
 * getScriptProperties.
 */
package com.zerog.ia.installer.util;

/**
 * Names the InstallFrameConfigurator properties kept in project files.
 */
public class InstallFrameConfiguratorBeanInfo extends SimpleScriptBeanInfo {
    public String[] getScriptProperties() {
        // Lists all 21 fields of InstallFrameConfigurator; each name must match a get/set pair
        // there, so a property added or renamed there must change here too.
        return new String[] {"decorationType", "bevelDecoration", "labelBackgroundImagePath", "labelBackgroundImageName",
            "useLabelBackgroundImage", "labelIconPath", "labelIconName", "zerogBannerUI", "backgroundImagePath", "backgroundImageName",
            "useBackgroundImage", "fitBackgroundImageHorizontally", "fitBackgroundImageVertically", "mirrorBidiImage", "panelBorder",
            "useSystemTitleTextColorRGB", "titleTextColorAsHex", "useSystemInstallPanelBackgroundRGB", "installPanelBackgroundAsHex",
            "installFrameWidth", "installFrameHeight"};
    }
}
