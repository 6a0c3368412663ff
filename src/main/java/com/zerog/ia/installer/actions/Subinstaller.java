package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.DynamicMergeModule;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.util.SubinstallerPackageCustomizee;

import java.io.File;
import java.util.Vector;

/**
 * An action that runs a merge module (a built .iam.zip holding its project): bundled with the
 * installer at build time, or found at install time; it may take the parent's install folder,
 * show a progress dialog, run the module's pre- and post-install actions, and pass variables on.
 */
public class Subinstaller extends InstallPiece implements SubinstallerPackageCustomizee {
    public static final String DISPLAY_NAME = "Install Merge Module";
    
    private boolean usesInstallTimeSubInstaller, inheritsParentInstallDir = true, showIndeterminateDialog = true, runPreInstall = true, runPostInstall = true;
    
    private String resourcePath = "", resourceName = "", installTimeSubInstallerPath = "";
    
    private Vector outboundVariables = new Vector();
    
    private Installer packageInstaller;
    
    /** A package made by an older version: it holds no project this designer reads. */
    public static boolean isOldVersion(File thePackage) {
        return read(thePackage) == null;
    }
    
    private static Installer read(File thePackage) {
        DynamicMergeModule aModule = new DynamicMergeModule();
        aModule.setProjectLocation(thePackage.getPath());
        aModule.refresh();
        return aModule.getMergeModuleInstaller();
    }
    
    /** Reads the bundled package again. */
    public void refreshPackageInfo() {
        packageInstaller = resourceName.isEmpty() ? null : read(new File(resourcePath, resourceName));
    }
    
    /** Whether the bundled package was read. */
    public boolean hasResource() {
        return packageInstaller != null;
    }
    
    public boolean getUsesInstallTimeSubInstaller() { return usesInstallTimeSubInstaller; }
    
    public void setUsesInstallTimeSubInstaller(boolean theUses) { usesInstallTimeSubInstaller = theUses; }
    
    public String getResourcePath() { return resourcePath; }
    
    public void setResourcePath(String thePath) { resourcePath = thePath; }
    
    public String getResourceName() { return resourceName; }
    
    public void setResourceName(String theName) { resourceName = theName; }
    
    public String getInstallTimeSubInstallerPath() { return installTimeSubInstallerPath; }
    
    public void setInstallTimeSubInstallerPath(String thePath) { installTimeSubInstallerPath = thePath; }
    
    public boolean getInheritsParentInstallDir() { return inheritsParentInstallDir; }
    
    public void setInheritsParentInstallDir(boolean theInherits) { inheritsParentInstallDir = theInherits; }
    
    public boolean getShowIndeterminateDialog() { return showIndeterminateDialog; }
    
    public void setShowIndeterminateDialog(boolean theShow) { showIndeterminateDialog = theShow; }
    
    public boolean getRunPreInstall() { return runPreInstall; }
    
    public void setRunPreInstall(boolean theRun) { runPreInstall = theRun; }
    
    public boolean getRunPostInstall() { return runPostInstall; }
    
    public void setRunPostInstall(boolean theRun) { runPostInstall = theRun; }
    
    public Vector getOutboundVariables() { return outboundVariables; }
    
    public void setOutboundVariables(Vector theVariables) { outboundVariables = theVariables; }
}
