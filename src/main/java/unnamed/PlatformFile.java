package unnamed;

import java.io.File;

/**
 * A file of the target system that the installer writes, named by its parent path and its name.
 */
public class PlatformFile extends File {
    public PlatformFile(String theParentPath, String theName) {
        // A null parent path gives a file named by theName alone, as with File(String, String).
        super(theParentPath, theName);
    }
}
