/*
 * Wraps File with a child listing, a copy that replaces the target and a delete that empties
 * folders first; the copy and delete report failure as false.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * A file of the update classes, with copy and recursive delete.
 */
public class ZeroGFile extends File {
    public ZeroGFile(String thePath) {
        super(thePath);
    }
    
    public ZeroGFile(File theParent, String theName) {
        super(theParent, theName);
    }
    
    public boolean isFolder() {
        return isDirectory();
    }
    
    public ZeroGFile[] listChildren() {
        String[] aNames = list();
        // list() gives null for a non-folder or a read error, which yields an empty array.
        ZeroGFile[] aChildren = new ZeroGFile[aNames == null ? 0 : aNames.length];
        for (int aI = 0; aI < aChildren.length; aI++) {
            aChildren[aI] = new ZeroGFile(this, aNames[aI]);
        }
        return aChildren;
    }
    
    public static boolean copyFile(File theSource, File theTarget) {
        try {
            // An existing target is overwritten; an IOException is printed to standard error and
            // the method returns false.
            Files.copy(theSource.toPath(), theTarget.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            System.err.println("Cannot copy " + theSource + " to " + theTarget + ": " + e);
            return false;
        }
    }
    
    public static boolean deleteRecursively(File theFile) {
        File[] aChildren = theFile.listFiles();
        if (aChildren != null) {
            for (File aChild : aChildren) {
                // Children go first because a folder must be empty to delete. Their results are
                // not checked, so any child that remains makes the final delete return false.
                deleteRecursively(aChild);
            }
        }
        return theFile.delete();
    }
    
    public static String getFileName(File theFile) {
        return theFile.getName();
    }
    
    public static String toPathString(File theFile) {
        return theFile.getAbsolutePath();
    }
}
