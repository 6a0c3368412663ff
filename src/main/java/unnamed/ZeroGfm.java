package unnamed;

/** The installer classes' name for ActionRegistry.register. */
public class ZeroGfm {
    /**
     * Passes the class, name and icon straight on to ActionRegistry.register.
     */
    public static void a(Class theAction, String theName, String theIcon) {
        ActionRegistry.register(theAction, theName, theIcon);
    }
}
