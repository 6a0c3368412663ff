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
    
    /** Hides the "Look in" folder list: the folder is changed in the file list only. */
    public void disableLookInPanel() {
        for (java.awt.Component aChild : getChooser().getComponents()) {
            java.util.List<javax.swing.JComboBox> aBoxes = new java.util.ArrayList<javax.swing.JComboBox>();
            collect(aChild, aBoxes);
            if (!aBoxes.isEmpty()) {
                aBoxes.get(0).getParent().setVisible(false);
                return;
            }
        }
    }
    
    private static void collect(java.awt.Component theComponent, java.util.List<javax.swing.JComboBox> theBoxes) {
        if (theComponent instanceof javax.swing.JComboBox) {
            theBoxes.add((javax.swing.JComboBox) theComponent);
        } else if (theComponent instanceof java.awt.Container) {
            for (java.awt.Component aChild : ((java.awt.Container) theComponent).getComponents()) {
                collect(aChild, theBoxes);
            }
        }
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
