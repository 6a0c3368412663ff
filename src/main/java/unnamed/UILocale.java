package unnamed;

import java.util.Locale;
import javax.swing.JComponent;

/**
 * The locale of the designer's windows and of the formats they use.
 */
public class UILocale {
    public static void setLocale(Locale theLocale) {
        // Sets both defaults. Swing components made afterwards take the new locale; components
        // already made keep theirs.
        Locale.setDefault(theLocale);
        JComponent.setDefaultLocale(theLocale);
    }
}
