package unnamed;

import java.awt.Frame;

import javax.swing.filechooser.FileNameExtensionFilter;

/** A FileChooserDialog that may offer some extensions only, shown over its parent frame. */
public class DesignerFileDialog extends FileChooserDialog {
    private Frame parent;
    
    public DesignerFileDialog(String theTitle, int theMode) {
        super(theTitle, theMode);
    }
    
    public void setFileFilter(String[] theExtensions, String theDescription) {
        String[] aNames = new String[theExtensions.length];
        for (int i = 0; i < aNames.length; i++) {
            // Leading dots are dropped, so ".txt" and "txt" both filter on txt.
            aNames[i] = theExtensions[i].replaceFirst("^\\.", "");
        }
        setFileFilter(new FileNameExtensionFilter(theDescription, aNames));
    }
    
    public void setParentFrame(Frame theParent) {
        parent = theParent;
    }
    
    /** The name of the file chosen, or null. */
    public String chooseFile() {
        // Shown over the frame given to setParentFrame, which is null if it was never set.
        showDialog(parent);
        return getFileName();
    }
}
