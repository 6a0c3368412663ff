package unnamed;

import java.awt.Container;

/** The name some of the designer's files give ComponentStyler. */
public class ZeroGUITools extends ComponentStyler {
    public static void initialize(Container thePanel) {
        // Same as calling applyStyle on the panel.
        applyStyle(thePanel);
    }
}
