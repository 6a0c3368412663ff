package unnamed;

import java.awt.Container;

/** The name some of the designer's files give PanelUtils.finish. */
public class PanelStyler extends PanelUtils {
    public static void apply(Container thePanel) {
        // Same as PanelUtils.finish, which calls ComponentStyler.apply.
        finish(thePanel);
    }
}
