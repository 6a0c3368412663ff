/*
 * Lists the Installer properties that the script bean info base class works with, named as in
 * their getters and setters: "installSequence" pairs with getInstallSequence and
 * setInstallSequence, "DIMReferences" with getDIMReferences and setDIMReferences.
 */
package com.zerog.ia.installer;

import com.zerog.ia.installer.util.SimpleScriptBeanInfo;

/**
 * Names the Installer properties kept in project files.
 */
public class InstallerBeanInfo extends SimpleScriptBeanInfo {
    public String[] getScriptProperties() {
        // The four win32 names have no field of their own on Installer; they read and write the
        // Windows folder and path held by the install and shortcut magic folders.
        return new String[] {"productName", "vendorName", "vendorURL", "installerName", "installSets", "buildConfigurations", "buildSettings", "classpath", "JREInstallDirectory", "JREDirectoryName",
            "bundledJREInstall", "uninstallJRE", "runtimeAccessType", "useJCEEncryption", "encryptionAlgorithm", "supportsAWTUI",
            "supportsSwingUI", "supportsConsoleUI", "supportsSilentUI", "RAIRSpec", "installFrameConfigurator", "installLabels",
            "installProgressLabelIndex", "installProgressLabelOption", "installProgressImageOption", "installProgressImagePath",
            "installProgressImageName", "panelImagePath", "panelImageName", "userSplashPath", "userSplashName", "splashWidth", "splashHeight", "localesToBuild", "installSequence", "bundles", "RPMSpec", "billboards", "customInstallSet", "DIMReferences",
            "win32InstallFolder", "win32InstallFolderPath", "win32ShortcutFolder", "win32ShortcutFolderPath"};
    }
}
