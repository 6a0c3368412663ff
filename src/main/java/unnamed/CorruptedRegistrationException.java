package unnamed;

/**
 * The stored evaluation data cannot be read or kept, or dates the first run after today.
 */
public class CorruptedRegistrationException extends Exception {
    /**
     * theMessage becomes getMessage().
     */
    public CorruptedRegistrationException(String theMessage) {
        super(theMessage);
    }
}
