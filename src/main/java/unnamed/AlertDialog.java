package unnamed;

/**
 * An alert with a title and a message, owned by no window; see ZeroGAlertDialog.
 */
public class AlertDialog extends ZeroGAlertDialog {
    public AlertDialog(String theTitle, String theMessage) {
        super(null, theTitle, theTitle, theMessage, 0);
    }
    
    public void setBlocking(boolean theBlocking) {
        setModal(theBlocking);
    }
}
