package unnamed;

import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

/** An image shown as an icon; greyed while disabled. No image shows nothing. */
public class ImageIconComponent extends JLabel {
    /**
     * A null image leaves the label with no icon, so it shows nothing.
     */
    public ImageIconComponent(Image theImage) {
        if (theImage != null) {
            setIcon(new ImageIcon(theImage));
        }
    }
}
