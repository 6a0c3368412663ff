package unnamed;

import java.awt.Container;

/** The name some of the designer's files give PanelUtil. */
public class ZeroGPanelUtil {
    public static void configure(Container thePanel) {
        PanelUtil.finishLayout(thePanel);
    }
}
