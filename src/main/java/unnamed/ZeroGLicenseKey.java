package unnamed;

/**
 * What a licence key looks like before it is sent: 1 invalid (blank, or not the serial number
 * format), else 0, for the registration service to decide. No key is accepted here.
 */
public class ZeroGLicenseKey {
    public static int getKeyType(String theKey) {
        // Null and blank keys are caught first, so checkSerialFormat never sees them.
        return theKey == null || theKey.trim().isEmpty() || !RegistrationPanel.checkSerialFormat(theKey) ? 1 : 0;
    }
}
