package unnamed;

import javax.swing.filechooser.FileNameExtensionFilter;

/** Chooses a package file (a merge module, .iam.zip). */
public class PackageChooser extends FileChooserDialog {
    public PackageChooser(String theTitle, int theMode) {
        super(theTitle, theMode);
    }
    
    public void configureForPackages() {
        setFileFilter(new FileNameExtensionFilter(LocaleStrings.get("Designer.Customizer.ASubinstaller.packageName"), "zip"));
    }
    
    public void showChooser(java.awt.Frame theOwner) {
        showDialog(theOwner);
    }
    
    public String getSelectedFileName() {
        return getFileName();
    }
    
    public String getSelectedDirectory() {
        return getDirectory();
    }
    
    /** The chooser holds no window once it is closed: nothing to release. */
    public void disposeChooser() {
    }
}
