package unnamed;

import java.awt.Container;

/** The name some of the designer's files give ComponentStyler.apply. */
public class PanelUtils {
    public static void finish(Container thePanel) {
        // Adds nothing of its own; PanelStyler.apply ends up here.
        ComponentStyler.apply(thePanel);
    }
}
