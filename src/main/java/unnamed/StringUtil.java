package unnamed;

/** The installer classes' name for the text helpers (TextUtil). */
public class StringUtil {
    public static String[] split(String theText, String theSeparator) {
        return TextUtil.split(theText, theSeparator);
    }
    
    /**
     * Only pads: text longer than theWidth comes back whole, so ("abc", 2) gives "abc".
     */
    public static String padToWidth(String theText, int theWidth) {
        return TextUtil.fitToWidth(theText, theWidth);
    }
}
