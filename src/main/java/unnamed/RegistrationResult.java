package unnamed;

/**
 * The registration service's answer to a request: success, and the messages to show.
 */
public class RegistrationResult {
    private final boolean successful;
    
    private final String[] messages;
    
    public RegistrationResult(boolean theSuccessful, String[] theMessages) {
        successful = theSuccessful;
        messages = theMessages;
    }
    
    public boolean isSuccessful() {
        return successful;
    }
    
    public String[] getMessages() {
        return messages;
    }
}
