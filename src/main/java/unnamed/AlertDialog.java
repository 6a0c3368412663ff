package unnamed;

import java.awt.Frame;

/**
 * An alert with a title and a message, owned by no window; see ZeroGAlertDialog.
 */
public class AlertDialog extends ZeroGAlertDialog {
    /**
     * With no heading given, the title is shown as the heading too.
     */
    public AlertDialog(String theTitle, String theMessage) {
        super(null, theTitle, theTitle, theMessage, 0);
    }
    
    public AlertDialog(Frame theOwner, String theTitle, String theMessage) {
        super(theOwner, theTitle, theTitle, theMessage, 0);
    }
    
    public AlertDialog(Frame theOwner, String theTitle, String theHeading, String theMessage) {
        super(theOwner, theTitle, theHeading, theMessage, 0);
    }
    
    /**
     * A blocking alert is modal, so showing it waits until the alert is closed.
     */
    public void setBlocking(boolean theBlocking) {
        setModal(theBlocking);
    }
}
