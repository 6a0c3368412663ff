/*
 * Sets a chooser's title, mode and extension filters, and reports the chosen file's name and
 * folder as separate strings.
 */
package unnamed;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

/** A file chooser offering files of some extensions; its folder comes with a trailing separator. */
public class DesignerFileChooser extends JFileChooser {
    public DesignerFileChooser(String theTitle, int theMode) {
        setDialogTitle(theTitle);
        setFileSelectionMode(theMode);
    }
    
    public void addExtensionFilter(String theExtension, String theDescription) {
        // A leading dot is stripped because FileNameExtensionFilter takes bare extensions, so
        // ".xml" becomes "xml".
        addChoosableFileFilter(new FileNameExtensionFilter(theDescription, theExtension.replaceFirst("^\\.", "")));
        // The filter just added is last in the list and becomes the active one, so the latest call
        // wins.
        setFileFilter(getChoosableFileFilters()[getChoosableFileFilters().length - 1]);
    }
    
    public String getSelectedFileName() {
        return getSelectedFile() == null ? null : getSelectedFile().getName();
    }
    
    public String getSelectedDirectory() {
        // For "/a/b/c.txt" this gives "/a/b/" followed by the separator; null when nothing is
        // chosen.
        return getSelectedFile() == null ? null : getSelectedFile().getAbsoluteFile().getParent() + File.separator;
    }
}
