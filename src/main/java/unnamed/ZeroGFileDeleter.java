package unnamed;

import java.io.File;

/**
 * Deletes files and folders, the last named first (so a folder listed before its files goes after
 * them); with theOnExit, when the program ends.
 */
public class ZeroGFileDeleter {
    public static void delete(String[] thePaths, boolean theOnExit) {
        for (int aI = thePaths.length - 1; aI >= 0; aI--) {
            // deleteOnExit deletes in reverse order of registration, so paths are registered first
            // to last here.
            File aFile = new File(thePaths[theOnExit ? thePaths.length - 1 - aI : aI]);
            if (theOnExit) {
                aFile.deleteOnExit();
            } else {
                // A failed delete is ignored.
                aFile.delete();
            }
        }
    }
}
