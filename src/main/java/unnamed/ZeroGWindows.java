package unnamed;

import java.awt.Window;
import java.util.Vector;

/** The designer's open windows that belong to no designer frame. */
public class ZeroGWindows {
    private static final Vector<Window> windows = new Vector<Window>();
    
    public static void register(Window theWindow) {
        // Vector synchronizes adds. Nothing here removes a window, so closed ones stay referenced.
        windows.addElement(theWindow);
    }
}
