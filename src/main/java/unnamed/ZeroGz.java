package unnamed;

/** The installer classes' name for the strings look-up (LocaleStrings). */
public class ZeroGz {
    public static String a(String theKey) {
        // Returns whatever LocaleStrings gives for the key, unchanged.
        return LocaleStrings.getString(theKey);
    }
}
