package com.zerog.ia.designer.iseries;

import com.zerog.ia.designer.customizers.ASubinstallerBase;

import java.io.File;

import unnamed.ZeroGPackageLoader;
import unnamed.ZeroGFileChooser;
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
        // A double extension: the file name must end in ".iam.zip".
        return ".iam.zip";
    }

    public void configureChooser(ZeroGFileChooser fcb) {
        fcb.disableLookInPanel();
    }

    public String getPackageName() {
        return ZeroGStrings.getString("Designer.Customizer.ASubinstaller.packageName");
    }

    public boolean isValidFile(String path, String filename) {
        // Base checks run first, so the package is only loaded for files that already pass them.
        if (!super.isValidFile(path, filename)) {
            return false;
        }

        // Valid only if the file can actually be loaded as a package; a null result rejects it.
        return ZeroGPackageLoader.load(new File(path, filename), false) != null;
    }
}
