package unnamed;

/** Readies the registration service before a request is sent. */
public class ZeroGRegistrationService {
    public static void prepare() {
        // Only initializes RegistrationEnvironment; call it before each request is sent.
        RegistrationEnvironment.initialize();
    }
}
