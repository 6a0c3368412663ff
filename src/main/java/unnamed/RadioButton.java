package unnamed;

/** The name some of the designer's files give DesignerRadioButton. */
public class RadioButton extends DesignerRadioButton {
    public RadioButton(String theLabel) {
        super(theLabel);
    }
    
    public RadioButton(String theLabel, boolean theSelected) {
        super(theLabel, theSelected);
    }
}
