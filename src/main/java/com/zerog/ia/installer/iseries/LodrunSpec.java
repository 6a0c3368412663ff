package com.zerog.ia.installer.iseries;

/**
 * The IBM i LODRUN specification of an installer: whether a LODRUN installer is made, for which
 * product, with its script; the target release is shared by all projects.
 */
public class LodrunSpec {
    private static String targetRelease = "";
    
    private boolean enabled;
    
    private String productName = "";
    
    private String script = "";
    
    public static String getTargetRelease() {
        return targetRelease;
    }
    
    public static void setTargetRelease(String theRelease) {
        targetRelease = theRelease;
    }
    
    public boolean getEnabled() {
        return enabled;
    }
    
    public void setEnabled(boolean theEnabled) {
        enabled = theEnabled;
    }
    
    public String getProductName() {
        return productName;
    }
    
    public void setProductName(String theName) {
        productName = theName;
    }
    
    public String getScript() {
        return script;
    }
    
    public void setScript(String theScript) {
        script = theScript;
    }
}
