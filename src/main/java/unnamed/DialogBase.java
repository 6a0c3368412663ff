package unnamed;

import java.awt.Frame;

/** The name some of the designer's files give DesignerDialog. */
public class DialogBase extends DesignerDialog {
    public DialogBase(Frame theOwner, String theTitle, boolean theModal) {
        super(theOwner, theTitle, theModal);
    }
}
