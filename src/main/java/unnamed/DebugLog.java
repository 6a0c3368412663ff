package unnamed;

/**
 * Prints message, colon and error text to System.err; no stack trace.
 */
public class DebugLog {
    public static void logError(String theMessage, Exception theError) {
        System.err.println(theMessage + ": " + theError);
    }
}
