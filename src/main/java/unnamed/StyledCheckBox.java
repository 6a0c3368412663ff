package unnamed;

/** A check box of the preferences; see DesignerCheckBox. */
public class StyledCheckBox extends DesignerCheckBox {
    public StyledCheckBox(String theLabel) {
        super(theLabel);
    }
}
