package unnamed;

import javax.swing.JRadioButton;

/** A radio button of the designer's panels. */
public class DesignerRadioButton extends JRadioButton {
    public DesignerRadioButton(String theLabel) {
        super(theLabel);
    }
    
    /**
     * theSelected sets whether the button starts selected.
     */
    public DesignerRadioButton(String theLabel, boolean theSelected) {
        super(theLabel, theSelected);
    }
}
