package unnamed;

import java.util.Locale;

/** A language an installer can be shown in. */
public class LocaleEntry {
    private final Locale locale;
    
    public LocaleEntry(Locale theLocale) {
        locale = theLocale;
    }
    
    public Locale getLocale() {
        return locale;
    }
    
    public String getDisplayName() {
        // Named in the designer's language: German shows as Deutsch when the designer runs in
        // German.
        return locale.getDisplayName(LocaleStrings.getLocale());
    }
}
