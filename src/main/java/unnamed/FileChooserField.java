package unnamed;

import com.zerog.ia.installer.util.magicfolders.MagicFolder;

/** A MagicFolderChooser offering the folders of a folder type. */
public class FileChooserField extends MagicFolderChooser {
    public void setFolderType(int theType) {
        addFolders(theType);
    }
    
    public MagicFolder getFolder() {
        return getSelectedFolder();
    }
    
    public void setFolder(MagicFolder theFolder) {
        setSelectedFolder(theFolder);
    }
}
