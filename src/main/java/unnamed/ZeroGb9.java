package unnamed;

/** Opens the local files an action copies (ZeroGb5). */
public class ZeroGb9 {
    private static final ZeroGb9 instance = new ZeroGb9();
    
    public static ZeroGb9 b() {
        return instance;
    }
    
    public ZeroGb5 a(String thePath) {
        // The file need not exist yet; only opening the stream fails.
        return new ZeroGb5(new java.io.File(thePath));
    }
}
