package unnamed;

import java.util.Locale;

/** The languages the designer offers for installers: English and the designer's own language. */
public class LocaleRegistry {
    public static LocaleEntry[] getLocales() {
        // Keeps the language only, so de_DE offers de.
        Locale aOwn = new Locale(LocaleStrings.getLocale().getLanguage());
        // When the designer runs in English, English is listed once.
        return aOwn.equals(Locale.ENGLISH) ? new LocaleEntry[] {new LocaleEntry(Locale.ENGLISH)} : new LocaleEntry[] {new LocaleEntry(Locale.ENGLISH), new LocaleEntry(aOwn)};
    }
}
