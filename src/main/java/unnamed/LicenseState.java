package unnamed;

/**
 * The registration panel's view of the licence (see LicenseInfo); refresh reads it again after a
 * registration, and tells the update service the licence mode.
 */
public class LicenseState {
    public static boolean isLicensed() {
        return LicenseInfo.isLicensed();
    }
    
    public static void refresh() {
        // With LicenseInfo as it stands, this always sends Eval.
        com.zerog.ia.designer.update.UpdateFacade.getInstance().setValue("IA Designer", "LicenseMode", isLicensed() ? "Licensed" : "Eval");
    }
}
