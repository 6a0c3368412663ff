package unnamed;

/** The name some of the designer's files give DesignerComboBox. */
public class ComboBox extends DesignerComboBox {
    /**
     * Passes the items through; the class adds no behaviour of its own.
     */
    public ComboBox(String[] theItems) {
        super(theItems);
    }
}
