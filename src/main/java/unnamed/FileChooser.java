package unnamed;

import java.awt.Component;
import java.awt.FileDialog;
import java.io.File;

import javax.swing.JFileChooser;

/**
 * Chooses a file to open or save (FileDialog.LOAD or SAVE); its folder comes with a trailing
 * separator, so folder + name is its path. Both are null when the choice was cancelled.
 */
public class FileChooser {
    private final JFileChooser chooser = new JFileChooser();
    
    private final int mode;
    
    private File chosen;
    
    public FileChooser(String theTitle, int theMode) {
        chooser.setDialogTitle(theTitle);
        mode = theMode;
    }
    
    public void setFileName(String theName) {
        chooser.setSelectedFile(new File(chooser.getCurrentDirectory(), theName));
    }
    
    public void showDialog(Component theParent) {
        int aChoice = mode == FileDialog.SAVE ? chooser.showSaveDialog(theParent) : chooser.showOpenDialog(theParent);
        chosen = aChoice == JFileChooser.APPROVE_OPTION ? chooser.getSelectedFile() : null;
    }
    
    public String getDirectory() {
        return chosen == null ? null : chosen.getParent() + File.separator;
    }
    
    public String getFileName() {
        return chosen == null ? null : chosen.getName();
    }
}
