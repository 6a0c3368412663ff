package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** A local file an action copies; a(true) marks it as copied byte for byte. */
public class ZeroGb5 {
    private final File file;
    
    private boolean binary;
    
    public ZeroGb5(File theFile) {
        file = theFile;
    }
    
    public void a(boolean theBinary) {
        binary = theBinary;
    }
    
    public InputStream getStream() throws IOException {
        // Opens a new stream on each call, whatever binary is set to; the caller must close it.
        return new FileInputStream(file);
    }
}
