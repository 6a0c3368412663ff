package unnamed;

/** The name some of the designer's files give DesignerCheckBox. */
public class OptionBox extends DesignerCheckBox {
    /**
     * Only renames DesignerCheckBox; the label passes through unchanged.
     */
    public OptionBox(String theLabel) {
        super(theLabel);
    }
}
