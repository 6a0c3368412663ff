package unnamed;

import javax.swing.JCheckBox;

/** A check box of the designer's panels. */
public class DesignerCheckBox extends JCheckBox {
    public DesignerCheckBox(String theLabel) {
        super(theLabel);
    }
    
    /** This form repaints itself on each action, before its other listeners are told. */
    public DesignerCheckBox(String theLabel, boolean theSelected) {
        super(theLabel, theSelected);
        // Asks for a repaint on every action event, so the new state shows at once.
        addActionListener(e -> repaint());
    }
}
