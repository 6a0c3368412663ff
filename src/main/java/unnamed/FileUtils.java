package unnamed;

import java.io.File;

/** The name some of the designer's files give FileUtil. */
public class FileUtils extends FileUtil {
    /**
     * A relative file resolves against the working folder.
     */
    public static String getPath(File theFile) {
        return theFile.getAbsolutePath();
    }
}
