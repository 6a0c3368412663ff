package unnamed;

import java.awt.Image;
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
    private static final Map<String, Image> images = new ConcurrentHashMap<String, Image>();
    
    public static void initialize() throws Exception {
        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    }
    
    /** Loads an image into the cache; a missing or unreadable image is skipped. */
    public static void preloadImage(String thePath) {
        URL aUrl = GuiUtil.class.getClassLoader().getResource(thePath);
        try {
            Image aImage = aUrl == null ? null : ImageIO.read(aUrl);
            if (aImage != null) {
                images.put(thePath, aImage);
            }
        } catch (java.io.IOException e) {
            System.err.println("Cannot read image " + thePath + ": " + e);
        }
    }
}
