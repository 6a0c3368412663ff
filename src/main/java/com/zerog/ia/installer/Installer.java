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
    
    private final com.zerog.ia.installer.iseries.RAIRSpec rairSpec = new com.zerog.ia.installer.iseries.RAIRSpec();
    
    private final Vector installComponents = new Vector();
    
    /** How the product registers in the IBM i registered-application repository. */
    public com.zerog.ia.installer.iseries.RAIRSpec getRAIRSpec() {
        return rairSpec;
    }
    
    /**
     * Whether this installer runs as a merge module of another installer, which hands it the
     * variable MERGE_MODULE=true.
     */
    public boolean getIsMergeModule() {
        return "true".equals(com.zerog.ia.installer.util.VariableFacade.getInstance().substitute("$MERGE_MODULE$"));
    }
    
    public java.util.Enumeration getInstallComponents() {
        return installComponents.elements();
    }
    
    /** The default overwrite check for installed files: 1 overwrites an older file. */
    public int getDefaultTargetCheckKind() {
        return 1;
    }
    
    /** 0 stamps installed files with the install time, 1 keeps the source's time, 2 uses getFileModificationTimestamp. */
    public int getFileModificationTimestampBehavior() {
        return 1;
    }
    
    public long getFileModificationTimestamp() {
        return 0L;
    }
}
