package unnamed;

/** The designer's error log: its errors output (ia_errlog.txt). */
public class ZeroGLog {
    /**
     * Each message becomes one line on System.err, wherever that stream goes.
     */
    public static void error(String theMessage) {
        System.err.println(theMessage);
    }
}
