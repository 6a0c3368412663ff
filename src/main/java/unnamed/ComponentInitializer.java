package unnamed;

import java.awt.Container;

/** The name some of the designer's files give ComponentStyler.apply. */
public class ComponentInitializer {
    /**
     * Styles thePanel and every container under it, as ComponentStyler.apply does.
     */
    public static void initialize(Container thePanel) {
        ComponentStyler.apply(thePanel);
    }
}
