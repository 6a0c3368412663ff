/*
 * Resolves the installer's temporary folder from a variable and creates it when it is missing.
 */
package unnamed;

import com.zerog.ia.installer.util.VariableFacade;

import java.io.File;
import java.io.IOException;

/** The installer's folder for temporary files: $INSTALLER_TEMP_DIR$, else the system's. */
public class TempDirectory {
    public static File getDirectory() throws IOException {
        String aPath = VariableFacade.getInstance().substitute("$INSTALLER_TEMP_DIR$");
        File aFolder = new File(aPath.isEmpty() ? System.getProperty("java.io.tmpdir") : aPath);
        // mkdirs is tried only when the path is not already a folder; it also creates missing
        // parents and returns false when a plain file is in the way.
        if (!aFolder.isDirectory() && !aFolder.mkdirs()) {
            throw new IOException("Cannot create the temporary folder " + aFolder);
        }
        return aFolder;
    }
}
