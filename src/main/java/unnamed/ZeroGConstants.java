package unnamed;

/**
 * Constants of the designer.
 */
public class ZeroGConstants {
    /**
     * The running platform's line separator, e.g. "\r\n" on Windows, "\n" on Linux.
     */
    public static final String NEWLINE = System.lineSeparator();
}
