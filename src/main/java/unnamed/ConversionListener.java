package unnamed;

/** Told of the steps of a DIM's conversion into a component (DIMComponentConverter), and of its failures. */
public interface ConversionListener extends ProgressListener {
    /**
     * theReason carries the cause, such as a FileNotFoundException naming the missing source.
     */
    void reportError(String theDescription, Exception theReason);
}
