package unnamed;

import java.awt.Component;
import java.awt.FileDialog;
import java.io.File;

import javax.swing.JFileChooser;

/**
 * Chooses a file to open or save (FileDialog.LOAD or SAVE); its folder comes with a trailing
 * separator, so folder + name is its path. Both are null when the choice was cancelled. Made
 * with a start folder, it is a plain JFileChooser for opening.
 */
public class FileChooser extends JFileChooser {
    private final int mode;
    
    private File chosen;
    
    /**
     * theMode is FileDialog.SAVE or LOAD; anything other than SAVE opens.
     */
    public FileChooser(String theTitle, int theMode) {
        setDialogTitle(theTitle);
        mode = theMode;
    }
    
    public FileChooser(String theStartPath) {
        super(theStartPath);
        mode = FileDialog.LOAD;
    }
    
    public void setStartPath(String thePath) {
        setCurrentDirectory(new File(thePath));
    }
    
    /**
     * Resolved against the current folder at call time, so set the start path first.
     */
    public void setFileName(String theName) {
        setSelectedFile(new File(getCurrentDirectory(), theName));
    }
    
    public void showDialog(Component theParent) {
        int aChoice = mode == FileDialog.SAVE ? showSaveDialog(theParent) : showOpenDialog(theParent);
        // Each showing replaces the last result, so a cancel clears an earlier choice.
        chosen = aChoice == JFileChooser.APPROVE_OPTION ? getSelectedFile() : null;
    }
    
    public String getDirectory() {
        // Example: choosing /home/u/a.txt gives "/home/u/" here and "a.txt" from getFileName.
        return chosen == null ? null : chosen.getParent() + File.separator;
    }
    
    public String getFileName() {
        return chosen == null ? null : chosen.getName();
    }
}
