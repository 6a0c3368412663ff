package unnamed;

import javax.swing.Icon;

/** The name some of the designer's files give DesignerButton. */
public class DialogButton extends DesignerButton {
    public DialogButton(String theLabel) {
        super(theLabel);
    }
    
    public DialogButton(Icon theIcon) {
        super(theIcon);
    }
}
