package unnamed;

import java.io.File;

/**
 * What a file copy did: the file written and its length.
 */
public class ZeroGej {
    public final File file;
    
    public final long length;
    
    public ZeroGej(File theFile) {
        file = theFile;
        // The length is read once, here; later changes to the file do not show.
        length = theFile.length();
    }
}
