package unnamed;

import java.awt.GridBagLayout;

/** The layout of a task customizer: a grid bag. */
public class CustomizerLayout extends GridBagLayout {
    /**
     * Returns a new layout on each call, never a shared one.
     */
    public static CustomizerLayout getInstance() {
        return new CustomizerLayout();
    }
}
