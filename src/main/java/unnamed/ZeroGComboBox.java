package unnamed;

import java.util.Vector;

/** The name some of the designer's files give DesignerComboBox. */
public class ZeroGComboBox extends DesignerComboBox {
    public ZeroGComboBox() {
    }
    
    /**
     * The items go to DesignerComboBox as given, in their order.
     */
    public ZeroGComboBox(Object[] theItems) {
        super(theItems);
    }
    
    public ZeroGComboBox(Vector theItems) {
        super(theItems);
    }
}
