package unnamed;

/**
 * The outcome of a build: its status (1 built, 0 not), and the error code and message of the
 * last failure.
 */
public class BuildStatus {
    public static final int INSTALLER_WRITE_ERROR = 401;
    
    public static final int PROPERTY_FILE_WRITE_ERROR = 402;
    
    private static int errorCode;
    
    private static String errorMessage;
    
    private int status;
    
    public int getStatus() {
        return status;
    }
    
    public void setStatus(int theStatus) {
        status = theStatus;
    }
    
    public static void setErrorCode(int theCode) {
        errorCode = theCode;
    }
    
    public static int getErrorCode() {
        return errorCode;
    }
    
    public static void setErrorMessage(String theMessage) {
        errorMessage = theMessage;
    }
    
    public static String getErrorMessage() {
        return errorMessage;
    }
    
    /** A step's name as the timing lines show it, padded to 40 characters. */
    public static String formatStepName(String theName) {
        return TextUtil.pad(theName, 40);
    }
}
