package unnamed;

/** The name some of the designer's files give DesignerCheckBox. */
public class CheckBox extends DesignerCheckBox {
    /**
     * Passes the label through; the class adds no behaviour of its own.
     */
    public CheckBox(String theLabel) {
        super(theLabel);
    }
}
