package unnamed;

/**
 * The installer's debug log: written to the error stream when the installer runs with
 * -Dlax.debug.all=true.
 */
public class ZeroGb {
    /**
     * Read once at class load, so setting the property later has no effect.
     */
    private static final boolean enabled = Boolean.getBoolean("lax.debug.all");
    
    public static void f(String theMessage) {
        if (enabled) {
            System.err.println(theMessage);
        }
    }
    
    public static void a(String theMessage) {
        f(theMessage);
    }
    
    public static boolean isEnabled() {
        return enabled;
    }
}
