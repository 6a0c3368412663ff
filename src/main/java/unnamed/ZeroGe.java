package unnamed;

import java.io.File;

/**
 * A file or folder the build reads or writes.
 */
public class ZeroGe extends File {
    public ZeroGe(String thePath) {
        super(thePath);
    }
    
    public ZeroGe(String theParent, String theName) {
        super(theParent, theName);
    }
    
    public ZeroGe(File theParent, String theName) {
        super(theParent, theName);
    }
    
    public ZeroGe(File theFile) {
        // Only the path is taken over, so this is a new File for the same path.
        super(theFile.getPath());
    }
    
    /** Deletes a file, or a folder with all it holds; true when nothing is left. */
    public static boolean c(File theFile) {
        // listFiles gives null for a plain file or an unreadable folder, so only readable folders
        // recurse.
        File[] aChildren = theFile.listFiles();
        if (aChildren != null) {
            for (File aChild : aChildren) {
                c(aChild);
            }
        }
        // A path already gone counts as success. A child that could not be deleted makes the
        // folder delete fail and still exist, giving false.
        return theFile.delete() || !theFile.exists();
    }
    
    /** The Mac OS file type and creator: Java has no access to them, so nothing is set. */
    public static void setFileType(File theFile, String theType, String theCreator) {
    }
    
    public static String pathOf(String thePath) {
        // Relative paths resolve against the JVM's working directory.
        return new File(thePath).getAbsolutePath();
    }
}
