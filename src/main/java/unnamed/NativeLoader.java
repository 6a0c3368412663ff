package unnamed;

/**
 * Loads the designer's native libraries on Windows. Its native code is 32-bit only, so a 64-bit
 * Windows VM is refused with error code 2.
 */
public class NativeLoader {
    private static final NativeLoader instance = new NativeLoader();
    
    public static NativeLoader getInstance() {
        return instance;
    }
    
    public void loadLibraries() {
        // Any os.arch containing 64 is refused, e.g. amd64; a missing property reads as empty.
        if (System.getProperty("os.arch", "").contains("64")) {
            throw new NativeSupport.UnsupportedPlatformException(2, "Win64 not supported");
        }
    }
}
