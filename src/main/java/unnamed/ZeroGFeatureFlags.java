package unnamed;

/**
 * Feature gates of the designer; each reads the edition's features (LicenseInfo).
 */
public class ZeroGFeatureFlags {
    public static boolean isSet(int theFeature) {
        return LicenseInfo.hasFeature(theFeature);
    }
}
