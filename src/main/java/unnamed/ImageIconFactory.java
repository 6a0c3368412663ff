package unnamed;

import java.awt.Image;

/** Makes the components showing an image as an icon. */
public class ImageIconFactory {
    /**
     * A null image gives an empty component, not null.
     */
    public static ImageIconComponent createIcon(Image theImage) {
        return new ImageIconComponent(theImage);
    }
}
