package unnamed;

/**
 * The designer's feature gates. Each reads the features of the edition (LicenseInfo); an
 * evaluation has none of them.
 */
public class FeatureSet {
    public static final int GENERIC_UNIX_TARGET = 21;
    
    public static final int OS400_TARGET = 22;
    
    public static final int MULTIPLE_TARGETS_PER_PLATFORM = 23;
    
    public static final int INSTALLER_UI_MODE = 24;
    
    public static final int WINDOWS_UI_MODE = 25;
    
    public static final int EXECUTION_LEVEL = 26;
    
    public static final int SERVICE_SUPPORT = 27;
    
    public static final int BUNDLED_VM = 28;
    
    public static final int MULTI_PLATFORM = 29;
    
    /** The IBM i (OS/400) installer actions. */
    public static final int ISERIES_FEATURE = 30;
    
    /**
     * Every other gate method ends here, so the license alone decides.
     */
    public static boolean isEnabled(int theFeature) {
        return LicenseInfo.hasFeature(theFeature);
    }
    
    /**
     * Same answer as isEnabled.
     */
    public static boolean isSupported(int theFeature) {
        return isEnabled(theFeature);
    }
}
