/*
 * Wraps one JFileChooser that is always shown as an open dialog and keeps the file of the last
 * approved choice. getFileName and getDirectory read that file; both are null before showDialog
 * and after a cancel.
 */
package unnamed;

import java.awt.Frame;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

/** Chooses a file; its folder comes with a trailing separator, so folder + name is its path. */
public class FileChooserDialog {
    private final JFileChooser chooser = new JFileChooser();
    
    private File chosen;
    
    public FileChooserDialog(String theTitle, int theMode) {
        chooser.setDialogTitle(theTitle);
        // theMode goes to setFileSelectionMode, so it is a JFileChooser selection mode.
        chooser.setFileSelectionMode(theMode);
    }
    
    /** Offers image files only. */
    public void setFileFilterEnabled(boolean theEnabled) {
        // False removes the filter rather than leaving the image one in place.
        chooser.setFileFilter(theEnabled ? new FileNameExtensionFilter("Images", "gif", "jpg", "jpeg", "png") : null);
    }
    
    public void setFileFilter(javax.swing.filechooser.FileFilter theFilter) { chooser.setFileFilter(theFilter); }
    
    public void showDialog(Frame theOwner) {
        chosen = chooser.showOpenDialog(theOwner) == JFileChooser.APPROVE_OPTION ? chooser.getSelectedFile() : null;
    }
    
    protected JFileChooser getChooser() {
        return chooser;
    }
    
    public String getFileName() {
        return chosen == null ? null : chosen.getName();
    }
    
    public String getDirectory() {
        // A chosen "/home/a.png" gives "/home/" here and "a.png" from getFileName.
        return chosen == null ? null : chosen.getParent() + File.separator;
    }
}
