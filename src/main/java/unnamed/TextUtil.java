package unnamed;

/**
 * Text helpers of the build classes.
 */
public class TextUtil {
    /** Splits at each occurrence of the separator, keeping empty pieces. */
    public static String[] split(String theText, String theSeparator) {
        return theText.split(java.util.regex.Pattern.quote(theSeparator), -1);
    }
}
