package unnamed;

/**
 * The installer's error log, on the error stream.
 */
public class ErrorLog {
    public static void log(String theMessage, Throwable theError) {
        // Only the error's class name is printed, not its message or stack trace.
        System.err.println(theMessage + (theError == null ? "" : " (" + theError.getClass().getName() + ")"));
    }
    
    public static void logError(String theMessage, Throwable theError) {
        log(theMessage, theError);
    }
}
