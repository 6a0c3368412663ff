package unnamed;

import javax.swing.JLabel;

/** A label of the designer's panels. */
public class DesignerLabel extends JLabel {
    public DesignerLabel() {
    }
    
    public DesignerLabel(String theText) {
        super(theText);
    }
}
