package unnamed;

import java.awt.Frame;

import javax.swing.JDialog;

/** A dialog of the designer, owned by its frame. */
public class StandardDialog extends JDialog {
    public StandardDialog(Frame theOwner) {
        // A null owner gives the dialog Swing's shared hidden frame as its owner.
        super(theOwner);
    }
}
