package com.zerog.ia.installer.actions;

/**
 * The installer's choice of install set: the titles of the install set and product feature
 * panels, whether the user may customize the features (the project's custom install set), and
 * whether only the features are offered.
 */
public class ChooseInstallSetAction extends InstallPanelAction {
    /**
     * The customizer id equals this display name.
     */
    public static final String DISPLAY_NAME = "Choose Install Set";
    
    public static final String CUSTOMIZER_ID = DISPLAY_NAME;
    
    /**
     * ChooseInstallSetActionBeanInfo reuses the console class's property list, so these property
     * names must stay the same as ChooseInstallSetActionConsole's.
     */
    private String bundlesTitle = "";
    
    /**
     * The user may customize features unless this is turned off.
     */
    private boolean customize = true;
    
    private boolean bundlesOnly;
    
    public String getBundlesTitle() {
        return bundlesTitle;
    }
    
    public void setBundlesTitle(String theTitle) {
        bundlesTitle = theTitle;
    }
    
    public boolean getCustomize() {
        return customize;
    }
    
    public void setCustomize(boolean theCustomize) {
        customize = theCustomize;
    }
    
    public boolean getBundlesOnly() {
        return bundlesOnly;
    }
    
    public void setBundlesOnly(boolean theOnly) {
        bundlesOnly = theOnly;
    }
}
