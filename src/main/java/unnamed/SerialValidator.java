package unnamed;

/**
 * Checks a serial number before it goes to the registration service: it must not be blank; the
 * service decides whether it is valid (the validation is not in this build). getStatus is the
 * last check's: 0 ready, 2 error.
 */
public class SerialValidator {
    /**
     * Static, so every caller shares it; it holds only the latest check's outcome.
     */
    private static int status;
    
    /** The serial number without blanks around it. */
    public static String verify(String theSerial) throws ValidationException {
        // Set to error first, so a throw below leaves the status at 2.
        status = 2;
        if (theSerial == null || theSerial.trim().isEmpty()) {
            throw new ValidationException("no serial number");
        }
        status = 0;
        // Blanks around the serial are dropped: " AB12 " gives "AB12".
        return theSerial.trim();
    }
    
    public static int getStatus() {
        return status;
    }
}
