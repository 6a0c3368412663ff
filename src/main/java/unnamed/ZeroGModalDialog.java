package unnamed;

import java.awt.Frame;

/** The preferences' name for ModalDialog. */
public class ZeroGModalDialog extends ModalDialog {
    /**
     * Passes owner and modality unchanged to ModalDialog.
     */
    public ZeroGModalDialog(Frame theOwner, boolean theModal) {
        super(theOwner, theModal);
    }
}
