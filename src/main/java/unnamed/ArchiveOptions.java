package unnamed;

/**
 * How an installer archive is built: for the web or a CD, as a single file, for which platform.
 */
public class ArchiveOptions {
    /**
     * True for a web installer, false for CD-ROM; written as medium web or cdrom.
     */
    public final boolean web;
    
    public final boolean singleFile;
    
    public final String platform;
    
    public ArchiveOptions(boolean theWeb, boolean theSingleFile) {
        // With no platform, installer.properties gets no platform key.
        this(theWeb, theSingleFile, null);
    }
    
    public ArchiveOptions(boolean theWeb, boolean theSingleFile, String thePlatform) {
        web = theWeb;
        singleFile = theSingleFile;
        platform = thePlatform;
    }
}
