package unnamed;

import java.awt.Container;

/** The name some of the designer's files give PanelUtils.finish. */
public class LayoutHelper extends PanelUtils {
    /**
     * Same as PanelUtils.finish.
     */
    public static void finishLayout(Container thePanel) {
        finish(thePanel);
    }
}
