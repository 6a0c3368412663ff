package unnamed;

/**
 * A file the build copies could not be copied; names the file.
 */
public class FileCopyException extends BuildException {
    private final String fileName;
    
    public FileCopyException(String theFileName, Exception theCause) {
        // The cause appears only as text in the message: its class and message.
        super("Cannot copy " + theFileName + ": " + theCause);
        fileName = theFileName;
    }
    
    public String getFileName() {
        return fileName;
    }
}
