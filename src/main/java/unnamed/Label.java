package unnamed;

import javax.swing.Icon;

/** The name some of the designer's files give DesignerLabel. */
public class Label extends DesignerLabel {
    public Label() {
    }
    
    public Label(String theText) {
        super(theText);
    }
    
    /**
     * An icon-only label starts with no text.
     */
    public Label(Icon theIcon) {
        setIcon(theIcon);
    }
}
