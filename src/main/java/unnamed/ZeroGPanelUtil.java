package unnamed;

import java.awt.Container;

/** The names some of the designer's files give ComponentStyler.apply. */
public class ZeroGPanelUtil extends PanelUtils {
    /**
     * All three names call finish on the panel, so they can be used interchangeably.
     */
    public static void applyStyle(Container thePanel) {
        finish(thePanel);
    }
    
    public static void initPanel(Container thePanel) {
        finish(thePanel);
    }
    
    public static void configure(Container thePanel) {
        finish(thePanel);
    }
}
