package unnamed;

import com.zerog.ia.installer.util.Preferences;

/**
 * The environment a registration request reports: product, version, system and Java.
 */
public class RegistrationEnvironment {
    private final String description;
    
    private RegistrationEnvironment(String theDescription) {
        description = theDescription;
    }
    
    /** A request goes through the HTTP proxy of the update preferences, when they set one. */
    public static void initialize() {
        Preferences aPrefs = Preferences.getInstance();
        // When the proxy is off, the JVM's proxy properties are left as they were.
        if (aPrefs.getBoolean("designer.update.proxy.enabled", false)) {
            // These are JVM-wide properties, so every later HTTP connection of the process uses
            // this proxy.
            System.setProperty("http.proxyHost", aPrefs.getString("designer.update.proxy.address", ""));
            System.setProperty("http.proxyPort", aPrefs.getString("designer.update.proxy.port", ""));
        }
    }
    
    public static RegistrationEnvironment current() {
        return new RegistrationEnvironment(ProductInfo.getProductName() + " " + ProductInfo.getVersion() + " (" + AdvancedDesigner.getBuildNumber() + "); " + System.getProperty("os.name") + " " + System.getProperty("os.version") + "; Java " + SystemInfo.javaVersion);
    }
    
    public String toString() {
        return description;
    }
}
