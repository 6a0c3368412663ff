package unnamed;

import java.awt.Container;

/** The names some of the designer's files give ComponentStyler.apply. */
public class PanelUtil {
    /**
     * Both methods do the same: one ComponentStyler.apply call.
     */
    public static void initPanel(Container thePanel) {
        ComponentStyler.apply(thePanel);
    }
    
    public static void finishLayout(Container thePanel) {
        ComponentStyler.apply(thePanel);
    }
}
