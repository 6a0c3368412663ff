package unnamed;

/** A serial number that is not one. */
public class ValidationException extends Exception {
    /**
     * The message is what the validator gives, such as "no serial number" for blank input.
     */
    public ValidationException(String theMessage) {
        super(theMessage);
    }
}
