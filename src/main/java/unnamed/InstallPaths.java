package unnamed;

import java.io.File;

/** The registration panel's name for the designer's home folder; see ZeroGSystem. */
public class InstallPaths {
    /**
     * The same folder ZeroGSystem.getInstallDir returns.
     */
    public static File getInstallDirectory() {
        return ZeroGSystem.getInstallDir();
    }
}
