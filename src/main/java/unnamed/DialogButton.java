package unnamed;

import javax.swing.Icon;

/** A button of a dialog: the name some of the designer's files give DesignerButton. */
public class DialogButton extends DesignerButton {
    public DialogButton(String theLabel) {
        super(theLabel);
    }
    
    public DialogButton(String theLabel, String[] theSizingLabels) {
        super(theLabel, theSizingLabels);
    }
    
    public DialogButton(Icon theIcon) {
        super(theIcon);
    }
}
