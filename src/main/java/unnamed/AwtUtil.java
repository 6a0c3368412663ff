package unnamed;

import java.awt.Image;

/** The frame of a component (WindowUtil) and images scaled to a size; no image stays none. */
public class AwtUtil extends WindowUtil {
    public static Image scaleImage(Image theImage, int theWidth, int theHeight) {
        // Smooth scaling; a negative width or height keeps the image's aspect ratio.
        return theImage == null ? null : theImage.getScaledInstance(theWidth, theHeight, Image.SCALE_SMOOTH);
    }
}
