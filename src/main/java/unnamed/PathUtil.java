package unnamed;

import java.io.File;

/** Paths of files. */
public class PathUtil {
    public static String getPath(File theFile) {
        return theFile.getAbsolutePath();
    }
}
