package unnamed;

/**
 * How an archive entry is stored, named as the expanders match it (for example "txt").
 */
public class CompressionType {
    private final String name;

    public CompressionType(String theName) {
        name = theName;
    }

    /**
     * Expanders match on this text, so it must stay exactly the name given.
     */
    public String toString() {
        return name;
    }
}
