package unnamed;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Image;

/** The designer's images and windows under the names some of its files use. */
public class Resources {
    public static Image loadIcon(String thePath) {
        return GuiUtil.getImage(thePath);
    }
    
    public static Frame getOwnerFrame(Component theComponent) {
        return WindowUtil.getFrame(theComponent);
    }
}
