package unnamed;

import javax.swing.UIManager;

/** What the look and feel in use can draw: deep shadows only in the platform's own. */
public class ThemeSupport {
    public static boolean supportsDeepShadows() {
        // True only for the look and feel native to this platform.
        return UIManager.getLookAndFeel().isNativeLookAndFeel();
    }
}
