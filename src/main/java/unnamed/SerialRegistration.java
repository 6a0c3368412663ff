package unnamed;

/**
 * Registration of a serial number from the command line (-register SERIAL): the serial goes to the
 * registration service, and its refusal is printed.
 */
public class SerialRegistration {
    /** Returns whether the serial was accepted. */
    public static boolean register(String theSerial) {
        // Only the serial goes into the request; every other field is an empty string.
        RegistrationResult aResult = new RegistrationRequest("", "", "", "", "", "", "", "", "", "", "", theSerial, "", "", RegistrationEnvironment.current()).send();
        if (!aResult.isSuccessful()) {
            ConsoleOutput.err.println(LocaleStrings.getString("Designer.Registration.refused") + " " + theSerial);
        }
        // The service's messages are printed on success too, after the refusal line when there is
        // one.
        for (String aMessage : aResult.getMessages()) {
            ConsoleOutput.err.println(aMessage);
        }
        return aResult.isSuccessful();
    }
}
