package unnamed;

/** The name some of the designer's files give DesignerRadioButton. */
public class ZeroGRadioButton extends DesignerRadioButton {
    public ZeroGRadioButton(String theLabel) {
        super(theLabel);
    }
    
    /**
     * theSelected sets whether the button starts out selected.
     */
    public ZeroGRadioButton(String theLabel, boolean theSelected) {
        super(theLabel, theSelected);
    }
}
