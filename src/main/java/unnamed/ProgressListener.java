package unnamed;

/** Told of the steps of a long task (an import, a conversion). */
public interface ProgressListener {
    void reportStatus(String theDescription);
}
