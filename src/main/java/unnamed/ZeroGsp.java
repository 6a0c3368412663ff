package unnamed;

/**
 * A build step that failed for a reason of its own (a file that could not be copied, ...).
 * Unchecked: the builders declare it, or its subclasses, as each of them needs.
 */
public class ZeroGsp extends RuntimeException {
    public ZeroGsp(String theMessage) {
        // Keeps the message only; no cause is attached.
        super(theMessage);
    }
}
