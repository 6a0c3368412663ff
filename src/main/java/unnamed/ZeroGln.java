package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The build log: one line per target and medium with its result, and the build's warnings;
 * each line is printed to System.err (ia_errlog.txt) as it comes.
 */
public class ZeroGln {
    /**
     * One log is shared by the whole build, and e() always returns it.
     */
    private static final ZeroGln instance = new ZeroGln();
    
    private final List<String> lines = new ArrayList<String>();
    
    public static ZeroGln e() {
        return instance;
    }
    
    public void a(String theMessage, boolean theWarning) {
        add((theWarning ? "WARNING: " : "") + theMessage);
    }
    
    public void a(String theKey, String theTarget, String theStatus, String theReason) {
        add(theKey + " (" + theTarget + "): " + theStatus + (theReason == null ? "" : " - " + theReason));
    }
    
    /**
     * Synchronized so the list order and the stderr order stay the same when several builders log.
     */
    private synchronized void add(String theLine) {
        lines.add(theLine);
        System.err.println(theLine);
    }
    
    public synchronized List<String> getLines() {
        // A copy, so callers can iterate while the build keeps adding lines.
        return new ArrayList<String>(lines);
    }
}
