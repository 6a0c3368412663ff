package unnamed;

import com.zerog.ia.installer.util.magicfolders.MagicFolder;

/** The name some of the designer's files give MagicFolderChooser. */
public class ZeroGMagicFolderChooser extends MagicFolderChooser {
    /**
     * Both names add the folder of this identifier in the same way.
     */
    public void addFolderId(int theFolderId) {
        addFolders(theFolderId);
    }
    
    public void addMagicFolderId(int theFolderId) {
        addFolders(theFolderId);
    }
    
    public void addMagicFolder(MagicFolder theFolder) {
        addFolder(theFolder);
    }
    
    /** The name of the chosen folder; null for none. */
    public String getSelectedMagicFolder() {
        return getSelectedItem() == null ? null : getSelectedItem().toString();
    }
    
    /** Chooses the folder of this name; another name leaves the choice as it is. */
    public void setSelectedMagicFolderName(String theName) {
        // With duplicate names the last match stays selected, since the loop does not stop at the
        // first.
        for (int i = 0; i < getItemCount(); i++) {
            if (getItemAt(i).toString().equals(theName)) {
                setSelectedIndex(i);
            }
        }
    }
}
