package unnamed;

/**
 * Text helpers of the build classes.
 */
public class TextUtil {
    /** Splits at each occurrence of the separator, keeping empty pieces. */
    public static String[] split(String theText, String theSeparator) {
        // The separator is quoted, so it is taken literally, not as a regex. The -1 keeps trailing
        // empty pieces: ("a,,b,", ",") gives a, "", b, "".
        return theText.split(java.util.regex.Pattern.quote(theSeparator), -1);
    }
    
    /** The text with blanks added up to theLength characters. */
    public static String pad(String theText, int theLength) {
        StringBuilder aText = new StringBuilder(theText);
        // Text already theLength or longer, or a negative length, comes back unchanged; ("ab", 4)
        // gives "ab  ".
        while (aText.length() < theLength) {
            aText.append(' ');
        }
        return aText.toString();
    }
    
    public static boolean matches(String theText, String theRegex) {
        // The whole text must match: ("ab1", "[a-z]+") is false.
        return theText.matches(theRegex);
    }
    
    /** The text padded with spaces to the width; longer text is kept whole. */
    public static String fitToWidth(String theText, int theWidth) {
        return pad(theText, theWidth);
    }
}
