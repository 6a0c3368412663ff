package unnamed;

/**
 * Mac OS X set-up: the menu bar at the top of the screen, and the application's name.
 */
public class MacOSXSupport {
    /**
     * Before any window exists, since these properties are read when AWT starts.
     */
    public static void initialize() {
        System.setProperty("apple.laf.useScreenMenuBar", "true");
        // An empty name is set when the product data has no name.
        System.setProperty("apple.awt.application.name", ProductInfo.getProductName());
    }
}
