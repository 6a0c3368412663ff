package unnamed;

/**
 * The environment a registration request reports: product, version, system and Java.
 */
public class RegistrationEnvironment {
    private final String description;
    
    private RegistrationEnvironment(String theDescription) {
        description = theDescription;
    }
    
    public static RegistrationEnvironment current() {
        return new RegistrationEnvironment(ProductInfo.getProductName() + " " + ProductInfo.getVersion() + " (" + AdvancedDesigner.getBuildNumber() + "); " + System.getProperty("os.name") + " " + System.getProperty("os.version") + "; Java " + SystemInfo.javaVersion);
    }
    
    public String toString() {
        return description;
    }
}
