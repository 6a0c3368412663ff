package unnamed;

/**
 * The update classes' name for the licence check; see LicenseInfo.
 */
public class ZeroGLicense {
    public static boolean isFullVersion() {
        // Same answer as LicenseInfo.isLicensed().
        return LicenseInfo.isLicensed();
    }
}
