package unnamed;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Image;
import java.io.File;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;
import javax.swing.UIManager;

/**
 * Window set-up of the designer: the platform's look and feel, and images loaded once from the
 * class path.
 */
public class GuiUtil {
    /**
     * Keyed by the path as given. Null values cannot be stored, so missing images are not cached
     * and are looked up again on each call.
     */
    private static final Map<String, Image> images = new ConcurrentHashMap<String, Image>();
    
    public static void initialize() throws Exception {
        // Must run before components and Fonts are made. Components made earlier keep the old
        // look.
        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    }
    
    /** Loads an image into the cache; a missing or unreadable image is skipped. */
    public static void preloadImage(String thePath) {
        // A class path name, with no leading '/'.
        URL aUrl = GuiUtil.class.getClassLoader().getResource(thePath);
        try {
            // ImageIO.read gives null when no reader knows the format.
            Image aImage = aUrl == null ? null : ImageIO.read(aUrl);
            if (aImage != null) {
                images.put(thePath, aImage);
            }
        } catch (java.io.IOException e) {
            System.err.println("Cannot read image " + thePath + ": " + e);
        }
    }
    
    public static void centerDialog(java.awt.Dialog theDialog) {
        // With no owner, the dialog is centred on the screen.
        theDialog.setLocationRelativeTo(theDialog.getOwner());
    }
    
    public static Frame getFrame(Component theComponent) {
        return WindowUtil.getFrame(theComponent);
    }
    
    /** An image from the cache, the class path or a file; null when there is none. */
    public static Image getImage(String thePath) {
        if (!images.containsKey(thePath)) {
            preloadImage(thePath);
        }
        // Tried as a file only after the class path has failed.
        if (!images.containsKey(thePath) && new File(thePath).isFile()) {
            try {
                Image aImage = ImageIO.read(new File(thePath));
                if (aImage != null) {
                    images.put(thePath, aImage);
                }
            } catch (java.io.IOException e) {
                System.err.println("Cannot read image " + thePath + ": " + e);
            }
        }
        return images.get(thePath);
    }
    
    public static Image loadImage(String thePath, Component theObserver) {
        // The observer is not used.
        return getImage(thePath);
    }
}
