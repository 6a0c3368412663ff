/*
 * Two small text helpers. Both match plain text, not patterns, and replace every occurrence.
 */
package unnamed;

/**
 * String helpers of the update classes.
 */
public class ZeroGStringUtil {
    public static String removeChars(String theString, String[] theChars) {
        String aResult = theString;
        for (String aChars : theChars) {
            // Removals run in array order. For example, removeChars("a-b_c", {"-", "_"}) gives
            // "abc".
            aResult = aResult.replace(aChars, "");
        }
        return aResult;
    }
    
    public static String replace(String theString, String theOld, String theNew) {
        return theString.replace(theOld, theNew);
    }
}
