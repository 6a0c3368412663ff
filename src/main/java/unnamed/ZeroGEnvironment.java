package unnamed;

/** The environment the designer's code runs in: mode 0 is the designer, 1 the installer. */
public class ZeroGEnvironment {
    public static int getMode() {
        // Always 0: the code here always runs as the designer.
        return 0;
    }
}
