package unnamed;

import java.awt.Component;

import javax.swing.JPanel;

/**
 * The designer's current window: the project window once one is open, before that a panel in no
 * window.
 */
public class DesignerContext {
    /**
     * Starts as a bare panel, so getCurrent has a component before setCurrent is called.
     */
    private static Component current = new JPanel();
    
    public static Component getCurrent() {
        return current;
    }
    
    public static void setCurrent(Component theCurrent) {
        current = theCurrent;
    }
}
