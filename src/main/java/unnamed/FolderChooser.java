package unnamed;

/** The name some of the designer's files give MagicFolderChooser. */
public class FolderChooser extends MagicFolderChooser {
    public void addFolderById(int theFolderId) {
        addFolders(theFolderId);
    }
}
