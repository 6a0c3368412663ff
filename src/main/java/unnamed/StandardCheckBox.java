package unnamed;

/** The name some of the designer's files give DesignerCheckBox. */
public class StandardCheckBox extends DesignerCheckBox {
    /**
     * Both constructors pass their arguments to DesignerCheckBox unchanged.
     */
    public StandardCheckBox(String theLabel) {
        super(theLabel);
    }
    
    public StandardCheckBox(String theLabel, boolean theSelected) {
        super(theLabel, theSelected);
    }
}
