package unnamed;

import java.awt.Image;

/** The name some of the designer's files give ZeroGSystemUtil.loadImage. */
public class ResourceLoader {
    public static Image loadImage(String theFolder, String theName) {
        return ZeroGSystemUtil.loadImage(theFolder, theName);
    }
}
