/*
 * Customizes a subinstaller that takes .iam.zip packages. It reuses ASubinstallerBase, hides the
 * chooser's look-in panel, and narrows which files count as valid.
 */
package com.zerog.ia.designer.iseries;

import com.zerog.ia.designer.customizers.ASubinstallerBase;
import com.zerog.ia.installer.actions.Subinstaller;

import java.io.File;

import unnamed.PackageChooser;
import unnamed.ZeroGStrings;

/**
 * A customizer for com.zerog.ia.installer.subinstaller.SystemiProcessSubinstaller
 *
 */
public class ASystemiProcessSubinstaller extends ASubinstallerBase {
    public ASystemiProcessSubinstaller() {
        super(ZeroGStrings.getString("Designer.Customizer.ASystemiProcessSubinstaller.visualName"));
    }

    public String getExtension() {
        return ".iam.zip";
    }

    public void configureChooser(PackageChooser fcb) {
        fcb.disableLookInPanel();
    }

    public String getPackageName() {
        return ZeroGStrings.getString("Designer.Customizer.ASubinstaller.packageName");
    }

    /**
     * A file must pass the base check and must also not be reported old by
     * Subinstaller.isOldVersion for the file at path/filename.
     */
    public boolean isValidFile(String path, String filename) {
        if (!super.isValidFile(path, filename)) {
            return false;
        }

        return !Subinstaller.isOldVersion(new File(path, filename));
    }
}
