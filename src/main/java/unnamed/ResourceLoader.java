package unnamed;

import java.awt.Image;

/** Loads the designer's images (the name some of its files give ZeroGSystemUtil.loadImage). */
public class ResourceLoader {
    public static Image loadImage(String theFolder, String theName) {
        return ZeroGSystemUtil.loadImage(theFolder, theName);
    }
    
    /** An image of the class path; a blank one when it is not there. */
    public static Image loadImage(String thePath) {
        Image aImage = GuiUtil.getImage(thePath);
        // A 1×1 transparent image, so callers never get null.
        return aImage != null ? aImage : new java.awt.image.BufferedImage(1, 1, java.awt.image.BufferedImage.TYPE_INT_ARGB);
    }
}
