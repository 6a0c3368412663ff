package unnamed;

/** The installer classes' name for the text helpers (TextUtil). */
public class ZeroGdz {
    /**
     * Delegates to TextUtil.fitToWidth with the text and width unchanged.
     */
    public static String a(String theText, int theWidth) {
        return TextUtil.fitToWidth(theText, theWidth);
    }
    
    /** The pieces joined with the separator. */
    public static String a(String[] thePieces, String theSeparator) {
        return String.join(theSeparator, thePieces);
    }
}
