package unnamed;

import java.awt.Color;

/** The designer's panel background and its magic folder chooser. */
public class ZeroGDesignerUI {
    /**
     * Holds Colors.panelBackground as it is when this class loads.
     */
    public static final Color BACKGROUND = Colors.panelBackground;
    
    public static ZeroGMagicFolderChooser createMagicFolderChooser() {
        return new ZeroGMagicFolderChooser();
    }
}
