package unnamed;

import java.io.File;

/** An installer a build made, which the designer can try. */
public class ZeroGExecutable {
    private final File file;
    
    public ZeroGExecutable(File theFile) {
        // Kept as given; whether the file exists is not checked.
        file = theFile;
    }
    
    public File getFile() {
        return file;
    }
}
