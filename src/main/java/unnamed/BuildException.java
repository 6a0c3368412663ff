/*
 * A build failure exception whose message is handed to ZeroGsp.
 */
package unnamed;

public class BuildException extends ZeroGsp {
    public BuildException(String theMessage) {
        super(theMessage);
    }
}
