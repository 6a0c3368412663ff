package unnamed;

import java.awt.Container;

/** The name some of the designer's files give ComponentStyler.apply. */
public class ComponentUtil {
    /**
     * Styles thePanel and every container under it, as ComponentStyler.apply does.
     */
    public static void applyDefaults(Container thePanel) {
        ComponentStyler.apply(thePanel);
    }
}
