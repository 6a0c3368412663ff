package unnamed;

/**
 * The registration service's answer to a request: success, the messages to show (a heading and
 * a detail), and whether it is a notice; a request that could not be sent is pending a retry.
 */
public class RegistrationResult {
    /**
     * Index 0 is the heading, 1 the detail; read once, when the class loads.
     */
    public static final String[] FAILURE_MESSAGE = {LocaleStrings.getString("Designer.Registration.failed"), LocaleStrings.getString("Designer.Registration.failedDetail")};
    
    public static final String[] SAVED_MESSAGE = {LocaleStrings.getString("Designer.Registration.saved"), LocaleStrings.getString("Designer.Registration.savedDetail")};
    
    private final boolean successful;
    
    private final boolean retryPending;
    
    private final String[] messages;
    
    public RegistrationResult(boolean theSuccessful, String[] theMessages) {
        // A result made this way is never pending a retry.
        this(theSuccessful, false, theMessages);
    }
    
    public RegistrationResult(boolean theSuccessful, boolean theRetryPending, String[] theMessages) {
        successful = theSuccessful;
        retryPending = theRetryPending;
        messages = theMessages;
    }
    
    public boolean isSuccessful() {
        return successful;
    }
    
    public boolean isRetryPending() {
        return retryPending;
    }
    
    /** A success that only informs (level 0) rather than confirms. */
    public boolean isNotice() {
        // Always false here, so no result is treated as a notice.
        return false;
    }
    
    public String[] getMessages() {
        // The array is the one given or shared, not a copy; changing it changes the result.
        return messages;
    }
}
