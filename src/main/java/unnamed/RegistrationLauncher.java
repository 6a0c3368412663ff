package unnamed;

import java.awt.Frame;

/**
 * Offers registration to a user of a limited edition. The registration window is not in this
 * build: the alert tells how to register from the command line.
 */
public class RegistrationLauncher {
    public static void openRegistration(Frame theOwner, String theSerial) {
        ZeroGAlertDialog aAlert = new ZeroGAlertDialog(theOwner, ProductInfo.getProductName(), ProductInfo.getProductName(), LocaleStrings.getString("Designer.Registration.useCommandLine"), 0);
        aAlert.show();
    }
}
