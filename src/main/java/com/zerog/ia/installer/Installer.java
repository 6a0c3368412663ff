package com.zerog.ia.installer;

import com.zerog.ia.designer.build.BuildSettings;
import com.zerog.ia.installer.util.InstallFrameConfigurator;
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
    
    private String installerName = "install";
    
    private final InstallFrameConfigurator installFrameConfigurator = new InstallFrameConfigurator();
    
    private final Vector localesToBuild = new Vector(java.util.List.of("en"));
    
    private String panelImagePath;
    
    private String panelImageName;
    
    private java.io.File projectFile;
    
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
    
    /** The installer's base name ("install" by default): install.bin, install.exe, ... */
    public String getInstallerName() {
        return installerName;
    }
    
    public void setInstallerName(String theName) {
        installerName = theName;
    }
    
    /** The product and installer names: kept on the Installer itself. */
    public Installer getInstallerInfoData() {
        return this;
    }
    
    public InstallFrameConfigurator getInstallFrameConfigurator() {
        return installFrameConfigurator;
    }
    
    /** The languages the installers are built for. */
    public Vector getLocalesToBuild() {
        return localesToBuild;
    }
    
    public String getPanelImagePath() {
        return panelImagePath;
    }
    
    public String getPanelImageName() {
        return panelImageName;
    }
    
    /** The file the project was loaded from (not kept in it). */
    public java.io.File getProjectFile() {
        return projectFile;
    }
    
    public void setProjectFile(java.io.File theFile) {
        projectFile = theFile;
    }
}
