package unnamed;

import javax.swing.filechooser.FileNameExtensionFilter;

/** Chooses a package file (a merge module, .iam.zip). */
public class PackageChooser extends FileChooserDialog {
    public PackageChooser(String theTitle, int theMode) {
        super(theTitle, theMode);
    }
    
    public void configureForPackages() {
        // Matches only the last extension, case aside, so any .zip passes, not just .iam.zip;
        // folders stay visible for browsing.
        setFileFilter(new FileNameExtensionFilter(LocaleStrings.get("Designer.Customizer.ASubinstaller.packageName"), "zip"));
    }
    
    /** Hides the "Look in" folder list: the folder is changed in the file list only. */
    public void disableLookInPanel() {
        // The first combo box found depth first is taken as the Look in list; its whole parent row
        // is hidden.
        java.awt.Component aBox = firstComboBox(getChooser());
        // Without a combo box the chooser is left as it is.
        if (aBox != null) {
            aBox.getParent().setVisible(false);
        }
    }
    
    /** The first combo box in the component's tree, depth first; null when there is none. */
    private static java.awt.Component firstComboBox(java.awt.Component theComponent) {
        if (theComponent instanceof javax.swing.JComboBox) {
            return theComponent;
        }
        if (theComponent instanceof java.awt.Container) {
            // Children are searched in order, each subtree fully before the next sibling.
            for (java.awt.Component aChild : ((java.awt.Container) theComponent).getComponents()) {
                java.awt.Component aBox = firstComboBox(aChild);
                if (aBox != null) {
                    return aBox;
                }
            }
        }
        return null;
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
