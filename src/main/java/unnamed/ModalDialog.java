package unnamed;

import java.awt.Frame;

import javax.swing.JDialog;

/** A dialog of the designer, owned by its frame. */
public class ModalDialog extends JDialog {
    public ModalDialog(Frame theOwner, boolean theModal) {
        super(theOwner, theModal);
    }
    
    /** The dialog opens over theParent. */
    public void setParentComponent(java.awt.Component theParent) {
        // Call after sizing the dialog, since the position is worked out from its current size.
        setLocationRelativeTo(theParent);
    }
}
