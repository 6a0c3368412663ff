package unnamed;

/**
 * A file that an installation put in place, as the uninstall registry records it.
 */
public class ZeroGFileResource {
    /**
     * Package-private fields, read directly by other classes of the package; null or false until
     * set.
     */
    String name;
    
    String type;
    
    String installationPath;
    
    boolean installed;
    
    String component;
    
    public void setName(String theName) {
        name = theName;
    }
    
    public void setType(String theType) {
        type = theType;
    }
    
    public void setInstallationPath(String thePath) {
        installationPath = thePath;
    }
    
    public void setInstalled(boolean theInstalled) {
        installed = theInstalled;
    }
}
