package unnamed;

import com.zerog.ia.installer.context.FileActionResource;

import java.io.FileNotFoundException;
import java.net.URL;

/**
 * The installer archive: the installer's jar and its InstallerData/Disk1/Resource1.zip, which the
 * installer runs with on its class path.
 */
public class ArchiveResources {
    /**
     * One shared instance; it keeps no state between calls.
     */
    private static final ArchiveResources instance = new ArchiveResources();
    
    public static ArchiveResources getInstance() {
        return instance;
    }
    
    public FileActionResource getResource(String theName) throws FileNotFoundException {
        // The class loader finds the entry in any jar or zip on the class path; names take no
        // leading slash.
        URL anEntry = ArchiveResources.class.getClassLoader().getResource(theName);
        // A missing entry is always an exception, never a null resource.
        if (anEntry == null) {
            throw new FileNotFoundException("The installer archive holds no entry " + theName);
        }
        return new FileActionResource(anEntry);
    }
    
    public FileActionResource getEntry(String theName) throws FileNotFoundException {
        return getResource(theName);
    }
}
