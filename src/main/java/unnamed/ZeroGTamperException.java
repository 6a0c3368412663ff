package unnamed;

/**
 * A checked file was changed after it was written.
 */
public class ZeroGTamperException extends Exception {
    /**
     * The message says why the check failed, including a log that could not be read.
     */
    public ZeroGTamperException(String theMessage) {
        super(theMessage);
    }
}
