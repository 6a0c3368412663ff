package unnamed;

import java.awt.Container;

/** The name some of the designer's files give PanelUtil. */
public class LayoutUtil {
    /**
     * Passes straight to PanelUtil.finishLayout.
     */
    public static void finish(Container thePanel) {
        PanelUtil.finishLayout(thePanel);
    }
}
