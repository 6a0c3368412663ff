package unnamed;

import java.io.File;

/** Sets an installed file's modification time. */
public class ZeroGdx {
    public static boolean a(File theFile, long theTime) {
        // A negative time throws IllegalArgumentException; other failures return false.
        return theFile.setLastModified(theTime);
    }
}
