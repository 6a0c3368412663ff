package com.zerog.ia.installer;

import com.zerog.ia.designer.build.BuildSettings;
import com.zerog.ia.script.AbstractScriptObject;

import java.util.Vector;

/**
 * The installer project model: the product, its install sets (each with the files it installs)
 * and its build configurations.
 */
public class Installer extends AbstractScriptObject {
    private static boolean evaluation = true;
    
    private String productName = "";
    
    private Vector installSets = new Vector();
    
    private Vector buildConfigurations = new Vector();
    
    private final BuildSettings buildSettings = new BuildSettings();
    
    /**
     * Tells the model whether the designer is licensed; installers built by an evaluation are
     * evaluation installers.
     */
    public static void getKeyInfo(boolean theLicensed) {
        evaluation = !theLicensed;
    }
    
    public String getProductName() {
        return productName;
    }
    
    public void setProductName(String theProductName) {
        productName = theProductName;
    }
    
    public Vector getInstallSets() {
        return installSets;
    }
    
    public void setInstallSets(Vector theInstallSets) {
        installSets = theInstallSets;
    }
    
    public Vector getBuildConfigurations() {
        return buildConfigurations;
    }
    
    public void setBuildConfigurations(Vector theBuildConfigurations) {
        buildConfigurations = theBuildConfigurations;
    }
    
    /** The project's legacy build settings, from which a project without configurations gets one. */
    public BuildSettings getBuildSettings() {
        return buildSettings;
    }
}
