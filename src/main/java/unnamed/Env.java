package unnamed;

/**
 * The platform the designer runs on (Platform), and the folder its file choosers start in: the
 * last one chosen in this run, else the working folder.
 */
public class Env extends Platform {
    /** The Mac's look and feel draws the tabs' background itself: tab panes stay see-through there. */
    public static final boolean useOpaqueTabs = isMacOSX;
    
    /**
     * Shared by every chooser, for this run only. Starts at the working folder.
     */
    private static String lastDirectory = System.getProperty("user.dir");
    
    public static String getLastDirectory() {
        return lastDirectory;
    }
    
    public static void setLastDirectory(String thePath) {
        lastDirectory = thePath;
    }
    
    /**
     * Uses the platform's separator, not the '/' of archive paths.
     */
    public static String joinPath(String theFolder, String theName) {
        return FileUtil.joinPath(theFolder, theName);
    }
}
