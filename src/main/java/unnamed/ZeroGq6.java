package unnamed;

import com.zerog.ia.installer.util.DependenciesPropertyData;
import com.zerog.util.zip.ZipCreator;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Vector;

/**
 * Adds the files an action needs (DependenciesPropertyData) to the installer being built; one that
 * cannot be added stops the build.
 */
public class ZeroGq6 {
    public static void a(ZipCreator theZip, Object theAction, Vector theDependencies) {
        for (Object aDependency : theDependencies) {
            try {
                theZip.addFile(((DependenciesPropertyData) aDependency).getFile());
            } catch (IOException e) {
                ErrorLog.log(theAction + " needs " + ((DependenciesPropertyData) aDependency).getFile(), e);
                throw new UncheckedIOException(e);
            }
        }
    }
}
