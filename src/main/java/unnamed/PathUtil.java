package unnamed;

import java.io.File;

/** Paths of files. */
public class PathUtil {
    public static String getPath(File theFile) {
        return theFile.getAbsolutePath();
    }
    
    /** The path with this platform's separators. */
    public static String toDisplayPath(String thePath) {
        // Not made absolute; on Windows "a/b" comes back as "a\b".
        return new File(thePath).getPath();
    }
}
