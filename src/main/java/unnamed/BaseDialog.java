package unnamed;

import java.awt.Frame;

import javax.swing.JDialog;

/** A dialog of the designer with a title, owned by a frame. */
public class BaseDialog extends JDialog {
    public BaseDialog(Frame theOwner, String theTitle, boolean theModal) {
        // When theModal is true, setVisible(true) waits until the dialog closes.
        super(theOwner, theTitle, theModal);
    }
}
