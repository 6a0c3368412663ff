package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Paths inside archives: '/' separated, with no doubled separators.
 */
public class FileUtil {
    /** The path with '/' for every separator and no empty parts; theBase, when given, is put in front. */
    public static String normalizePath(String thePath, String theBase) {
        if (thePath == null) {
            return null;
        }
        // Example: ("a\\b//c", "base/") first gives "base//a/b//c", then "base/a/b/c" after the
        // collapse.
        String aPath = (theBase == null ? "" : theBase + "/") + thePath.replace('\\', '/');
        // A leading "//" also collapses to "/".
        return aPath.replaceAll("/{2,}", "/");
    }
    
    /** An archive entry name; adjusted, it also loses a leading '/'. */
    public static String toEntryName(String theName, String theBase, boolean theAdjust) {
        String aName = normalizePath(theName, theBase);
        // Example: "/x\\y", adjusted, gives "x/y".
        return theAdjust && aName.startsWith("/") ? aName.substring(1) : aName;
    }
    
    public static String joinPath(String theFolder, String theName) {
        // A null folder gives the name as it is.
        return theFolder == null ? theName : new File(theFolder, theName).getPath();
    }
    
    public static InputStream openStream(String thePath) throws IOException {
        // The caller closes the stream.
        return new FileInputStream(thePath);
    }
}
