package unnamed;

import java.awt.Frame;

import javax.swing.JDialog;

/** A dialog of the designer, owned by its frame. */
public class DesignerDialog extends JDialog {
    public DesignerDialog() {
    }
    
    public DesignerDialog(Frame theOwner, boolean theModal) {
        super(theOwner, theModal);
    }
    
    public DesignerDialog(Frame theOwner, String theTitle, boolean theModal) {
        super(theOwner, theTitle, theModal);
    }
    
    /** Prepares the dialog; a resizable one keeps the size it is given. */
    public void initDialog(boolean theResizable) {
        // Only the resizable flag is set here. Size and location are left to the caller.
        setResizable(theResizable);
    }
}
