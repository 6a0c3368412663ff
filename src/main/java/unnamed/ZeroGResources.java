package unnamed;

import java.util.Locale;

/**
 * The update classes' name for the designer's strings; see LocaleStrings.
 */
public class ZeroGResources {
    public static String getString(String theKey) {
        return LocaleStrings.getString(theKey);
    }
    
    public static Locale getLocale() {
        return LocaleStrings.getLocale();
    }
    
    /**
     * Only initializes LocaleStrings; the other two methods read from it.
     */
    public static void loadResources() {
        LocaleStrings.initialize();
    }
}
