/*
 * Copies one stream into another in a single pass, then closes either end as the caller asks.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtil {
    /** Copies all of theIn to theOut and closes both. */
    public static void copy(InputStream theIn, OutputStream theOut) throws IOException {
        transfer(theIn, theOut, true, true);
    }
    
    public static void transfer(InputStream theIn, OutputStream theOut, boolean theCloseIn, boolean theCloseOut) throws IOException {
        try {
            theIn.transferTo(theOut);
            // The flush matters when theOut is left open, so that buffered bytes still reach it.
            theOut.flush();
        } finally {
            if (theCloseIn) {
                theIn.close();
            }
            if (theCloseOut) {
                theOut.close();
            }
        }
    }
}
