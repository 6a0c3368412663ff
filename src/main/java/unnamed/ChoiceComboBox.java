package unnamed;

import java.util.Vector;

/** The name some of the designer's files give DesignerComboBox. */
public class ChoiceComboBox extends DesignerComboBox {
    /**
     * Starts with no items; they are added to it afterwards.
     */
    public ChoiceComboBox() {
    }
    
    public ChoiceComboBox(Vector theItems) {
        super(theItems);
    }
    
    public ChoiceComboBox(String[] theItems) {
        super(theItems);
    }
}
