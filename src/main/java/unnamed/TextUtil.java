package unnamed;

/**
 * Text helpers of the build classes.
 */
public class TextUtil {
    /** Splits at each occurrence of the separator, keeping empty pieces. */
    public static String[] split(String theText, String theSeparator) {
        return theText.split(java.util.regex.Pattern.quote(theSeparator), -1);
    }
    
    /** The text padded with spaces to the width; longer text is kept whole. */
    public static String fitToWidth(String theText, int theWidth) {
        StringBuilder aText = new StringBuilder(theText);
        while (aText.length() < theWidth) {
            aText.append(' ');
        }
        return aText.toString();
    }
}
