package unnamed;

import com.zerog.ia.installer.util.magicfolders.MagicFolder;

/** A MagicFolderChooser offering the folders of a folder type. */
public class FileChooserField extends MagicFolderChooser {
    /** Offers the folders of a type: in this build, the folders it names (install folder, program files, shortcuts). */
    public void setFolderType(int theType) {
        for (int aId : new int[] {155, 2, 158}) {
            addFolders(aId);
        }
    }
    
    public MagicFolder getFolder() {
        return getSelectedFolder();
    }
    
    public void setFolder(MagicFolder theFolder) {
        setSelectedFolder(theFolder);
    }
}
