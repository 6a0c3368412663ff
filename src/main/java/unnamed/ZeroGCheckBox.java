package unnamed;

/** The name some of the designer's files give DesignerCheckBox. */
public class ZeroGCheckBox extends DesignerCheckBox {
    public ZeroGCheckBox() {
        // Passes a null label to the one-argument constructor.
        super(null);
    }
    
    public ZeroGCheckBox(String theLabel) {
        super(theLabel);
    }
    
    public ZeroGCheckBox(String theLabel, boolean theSelected) {
        super(theLabel, theSelected);
    }
}
