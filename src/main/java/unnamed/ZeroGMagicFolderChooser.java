package unnamed;

/** The name some of the designer's files give MagicFolderChooser. */
public class ZeroGMagicFolderChooser extends MagicFolderChooser {
    public void addFolderId(int theFolderId) {
        addFolders(theFolderId);
    }
}
