package unnamed;

/** Whether the designer is registered: licensed (see LicenseInfo). */
public class ZeroGRegistrationStatus {
    public static boolean isRegistered() {
        // Registered means exactly licensed; there is no separate registration record.
        return LicenseInfo.isLicensed();
    }
}
