package unnamed;

import java.awt.Frame;

/** A modal dialog that configures one item of an editor. */
public class ConfigDialog extends DesignerDialog {
    /**
     * Owner, title and modality go straight to DesignerDialog.
     */
    public ConfigDialog(Frame theOwner, String theTitle, boolean theModal) {
        super(theOwner, theTitle, theModal);
    }
}
