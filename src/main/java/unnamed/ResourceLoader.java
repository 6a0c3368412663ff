package unnamed;

import java.awt.Image;
import java.awt.image.BufferedImage;

/** An image of the class path; a blank one when it is not there. */
public class ResourceLoader {
    public static Image loadImage(String thePath) {
        Image aImage = GuiUtil.getImage(thePath);
        return aImage != null ? aImage : new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
    }
}
