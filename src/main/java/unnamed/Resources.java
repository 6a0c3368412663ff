package unnamed;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Image;

/** The designer's images and windows under the names some of its files use. */
public class Resources {
    /**
     * Read once, when the class loads; a later change to Fonts.plainFont is not followed.
     */
    public static final java.awt.Font tabFont = Fonts.plainFont;
    
    public static FolderChooser createFolderChooser() {
        return new FolderChooser();
    }
    
    public static Image loadIcon(String thePath) {
        // Unlike ResourceLoader.loadImage(String), no blank image stands in for a missing one.
        return GuiUtil.getImage(thePath);
    }
    
    public static Frame getOwnerFrame(Component theComponent) {
        return WindowUtil.getFrame(theComponent);
    }
}
