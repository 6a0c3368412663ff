package unnamed;

import com.zerog.ia.installer.util.magicfolders.MagicFolder;

/**
 * Chooses one of the magic folders it is given; a choice is told to its item listeners.
 */
public class MagicFolderChooser extends DesignerComboBox {
    public void addFolder(MagicFolder theFolder) {
        addItem(theFolder);
    }
    
    /** Adds the folder of this id. */
    public void addFolders(int theFolderId) {
        // One folder per call: the one MagicFolder.get gives for this id.
        addFolder(MagicFolder.get(theFolderId));
    }
    
    public MagicFolder getSelectedFolder() {
        // Null when nothing is selected.
        return (MagicFolder) getSelectedItem();
    }
    
    public void setSelectedFolder(MagicFolder theFolder) {
        setSelectedItem(theFolder);
    }
}
