package unnamed;

import java.awt.Frame;

/**
 * A message with an OK button and, when asked for, a check box (such as "do not show again").
 * The name of a file with more to read is not shown.
 */
public class ZeroGMessageDialog extends ZeroGAlertDialog {
    public ZeroGMessageDialog(Frame theOwner, String theTitle, String theMessage, String theViewMoreFileName) {
        // The title fills both title arguments, and theViewMoreFileName is not passed on.
        super(theOwner, theTitle, theTitle, theMessage, 0);
    }
    
    public void setCheckboxText(String theText) {
        setCheckboxLabel(theText);
    }
}
