package unnamed;

/** Creates the designer's shared controls. */
public class ZeroGComponentFactory {
    public static ZeroGMagicFolderChooser createMagicFolderChooser() {
        // Each call makes a new chooser; none is shared.
        return new ZeroGMagicFolderChooser();
    }
}
