package unnamed;

import java.beans.Beans;

/** The installer classes' name for where they run. */
public class ZeroGd {
    /** The designer's home folder. */
    public static String n() {
        return ZeroGSystem.getInstallDir().getPath();
    }
    
    /** True in an installer, where the designer's classes are not loaded. */
    public static boolean k() {
        // Beans design time marks the designer; anything else counts as an installer.
        return !Beans.isDesignTime();
    }
}
