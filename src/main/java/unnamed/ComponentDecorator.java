package unnamed;

import java.awt.Container;

/** The name some of the designer's files give ComponentStyler. */
public class ComponentDecorator extends ComponentStyler {
    /**
     * The same as calling ComponentStyler.applyStyle on thePanel.
     */
    public static void decorate(Container thePanel) {
        applyStyle(thePanel);
    }
}
