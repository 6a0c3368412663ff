package unnamed;

import java.util.Vector;

/** The name some of the designer's files give DesignerComboBox. */
public class StandardComboBox extends DesignerComboBox {
    /**
     * Calls DesignerComboBox's no-argument constructor; the other passes the items on.
     */
    public StandardComboBox() {
    }
    
    public StandardComboBox(Vector theItems) {
        super(theItems);
    }
}
