package unnamed;

import java.awt.Image;
import java.awt.image.ImageObserver;

/** Waits for nothing: an image's size is read once it is loaded. */
public class SimpleImageObserver implements ImageObserver {
    public boolean imageUpdate(Image theImage, int theFlags, int theX, int theY, int theWidth, int theHeight) {
        // Keeps asking for updates until the image is complete, has failed or was aborted.
        return (theFlags & (ALLBITS | ERROR | ABORT)) == 0;
    }
}
