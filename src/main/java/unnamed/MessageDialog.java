package unnamed;

import java.awt.Frame;

/** A message with a heading, an OK button and, when asked for, Cancel and a check box. */
public class MessageDialog extends ZeroGAlertDialog {
    public MessageDialog(Frame theOwner, String theTitle, String theHeading, String theMessage) {
        super(theOwner, theTitle, theHeading, theMessage, 0);
    }
    
    /**
     * These three pass straight to the parent dialog's own checkbox methods, spelled with a
     * lower-case b.
     */
    public void setCheckBoxVisible(boolean theVisible) {
        setCheckboxVisible(theVisible);
    }
    
    public void setCheckBoxText(String theText) {
        setCheckboxLabel(theText);
    }
    
    public boolean isCheckBoxSelected() {
        return isCheckboxSelected();
    }
}
