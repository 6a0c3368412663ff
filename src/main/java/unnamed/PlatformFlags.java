package unnamed;

import javax.swing.UIManager;

/** Whether the designer runs in the platform's own look and feel. */
public class PlatformFlags {
    /**
     * Read once at class load; a look and feel set later is not seen.
     */
    public static final boolean nativeLookAndFeel = UIManager.getLookAndFeel() != null && UIManager.getLookAndFeel().isNativeLookAndFeel();
}
