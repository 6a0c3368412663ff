/*
 * Configures the subinstaller customizer for packages ending in .iam.zip. It supplies the base
 * class's name, extension, chooser setup and package label, and it also turns away packages that
 * Subinstaller.isOldVersion reports as old.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.Subinstaller;

import java.io.File;

import unnamed.LocalizedStrings;
import unnamed.MessageDialog;
import unnamed.PackageChooser;

public class ASubinstaller extends ASubinstallerBase {

	public ASubinstaller(){
		super(LocalizedStrings.get("Designer.Action.Subinstaller.visualName"));
	}

	public String getExtension() {
		return ".iam.zip";
	}

	public void configureChooser(PackageChooser chooser) {
		chooser.configureForPackages();
	}

	public String getPackageName(){
		return LocalizedStrings.get("Designer.Customizer.ASubinstaller.packageName");
	}

	/**
	 * The base extension check runs first, so a null or wrongly named file gets false without
	 * isOldVersion being called. An old package shows a message and returns false, so
	 * actionPerformed keeps the earlier selection.
	 */
	public boolean isValidFile(String parent, String child){
		boolean isValidFile = super.isValidFile(parent, child);
		if (!isValidFile) {
			return false;
		} else {
			boolean isOldVersion = Subinstaller.isOldVersion(new File(parent, child));
			if (isOldVersion){
				MessageDialog messageDialog = new MessageDialog(null,LocalizedStrings.get("Designer.Customizer.ASubinstaller.packageName"),LocalizedStrings.get("Designer.Customizer.ASubinstaller.cantLoad"),LocalizedStrings.get("Designer.Build.BuildInstaller.mergeModuleOldVersion"));
				messageDialog.setVisible(true);
				return false;
			}
		}
		return true;
	 }
}
