package unnamed;

/**
 * The build classes' name for the designer's strings; see LocaleStrings.
 */
public class Messages {
    /**
     * get and getString return the same LocaleStrings lookup.
     */
    public static String get(String theKey) {
        return LocaleStrings.getString(theKey);
    }
    
    public static String getString(String theKey) {
        return LocaleStrings.getString(theKey);
    }
}
