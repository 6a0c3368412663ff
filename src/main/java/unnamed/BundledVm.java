package unnamed;

import java.io.File;

/**
 * A VM pack a with-VM installer can bundle: a file of the designer's VM pack folder.
 */
public class BundledVm implements ZeroGVMInfo {
    private final File pack;
    
    public BundledVm(File thePack) {
        pack = thePack;
    }
    
    /** The pack's path, which a build target keeps as its bundled VM. */
    public String getId() {
        // A build target keeps this path; getCleanName gives the same path.
        return pack.getPath();
    }
    
    public String getCleanName() {
        return getId();
    }
    
    public String getDisplayName() {
        return toString();
    }
    
    public String toString() {
        return pack.getName();
    }
}
