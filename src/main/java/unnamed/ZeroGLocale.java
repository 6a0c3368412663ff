package unnamed;

import java.util.Locale;

/**
 * The update driver's name for UILocale.
 */
public class ZeroGLocale {
    /**
     * Forwards to UILocale, so both names set the same locale.
     */
    public static void setLocale(Locale theLocale) {
        UILocale.setLocale(theLocale);
    }
}
