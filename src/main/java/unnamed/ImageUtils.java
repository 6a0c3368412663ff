package unnamed;

import java.awt.Component;
import java.awt.Image;

/** The frame of a component, and images of the class path or a file at a size (AwtUtil). */
public class ImageUtils extends AwtUtil {
    /** The image scaled to the size; null when there is none. */
    public static Image loadImage(String thePath, Component theObserver, int theWidth, int theHeight) {
        // Loaded through GuiUtil, then scaled by AwtUtil's scaleImage to the width and height
        // asked for.
        return scaleImage(GuiUtil.loadImage(thePath, theObserver), theWidth, theHeight);
    }
}
