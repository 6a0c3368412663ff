/*
 * Loads the bundle lazily on the first look-up and keeps it; setLocale drops the kept bundle so
 * the next look-up loads it again in the new language.
 */
package unnamed;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The designer's strings: plain look-ups of Designer.* keys in the bundle
 * com/zerog/ia/designer/Designer.properties; a key with no text shows as the key.
 */
public class LocaleStrings {
    private static final String BUNDLE = "com.zerog.ia.designer.Designer";
    
    private static Locale locale = Locale.getDefault();
    
    private static ResourceBundle bundle;
    
    public static void setLocale(Locale theLocale) {
        locale = theLocale;
        bundle = null;
    }
    
    public static Locale getLocale() {
        return locale;
    }
    
    public static synchronized void initialize() {
        if (bundle == null) {
            try {
                // If loading fails, the bundle stays null, so initialize tries again on every
                // later look-up.
                bundle = ResourceBundle.getBundle(BUNDLE, locale);
            } catch (MissingResourceException e) {
                System.err.println("No strings bundle " + BUNDLE + ": keys show as themselves.");
            }
        }
    }
    
    public static String getString(String theKey) {
        initialize();
        try {
            // With no bundle, or a key the bundle lacks, the key itself comes back, so a missing
            // Designer.Customizer.ok shows as that text.
            return bundle == null ? theKey : bundle.getString(theKey);
        } catch (MissingResourceException e) {
            return theKey;
        }
    }
    
    public static String get(String theKey) {
        return getString(theKey);
    }
}
