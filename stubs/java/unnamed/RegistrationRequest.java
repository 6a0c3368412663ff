package unnamed;

/**
 * STAND-IN for the registration (licence) service, which is an outside server that cannot be had
 * here. A request carries the user's details and the serial; this stand-in sends nothing and
 * always refuses. With the system property registration.offline=true it answers as a service
 * that cannot be reached, whose request is pending a retry (the panel then offers to save it to
 * a file).
 */
public class RegistrationRequest {
    public RegistrationRequest(String theFirstName, String theLastName, String theCompany, String theAddress, String theSuite, String theCity, String theState, String theZip, String theCountry, String thePhone, String theEmail, String theSerial, String theSuiteClient, String theSuiteServer, RegistrationEnvironment theEnvironment) {
    }
    
    public RegistrationResult send() {
        return new RegistrationResult(false, Boolean.getBoolean("registration.offline"), new String[] {LocaleStrings.getString("Designer.Registration.noService"), LocaleStrings.getString("Designer.Registration.noServiceDetail")});
    }
}
