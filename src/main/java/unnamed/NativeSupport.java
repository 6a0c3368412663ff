package unnamed;

/**
 * Native support of the platform the designer runs on.
 */
public class NativeSupport {
    /** The designer's native code does not serve this platform; errorCode 2 is 64-bit Windows. */
    public static class UnsupportedPlatformException extends RuntimeException {
        public final int errorCode;
        
        /**
         * The code is kept apart from the message; NativeLoader throws code 2.
         */
        public UnsupportedPlatformException(int theErrorCode, String theMessage) {
            super(theMessage);
            errorCode = theErrorCode;
        }
    }
}
