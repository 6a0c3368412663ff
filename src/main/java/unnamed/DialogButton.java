package unnamed;

/** A button of a dialog; see DesignerButton. */
public class DialogButton extends DesignerButton {
    public DialogButton(String theLabel) {
        super(theLabel);
    }
    
    public DialogButton(String theLabel, String[] theSizingLabels) {
        super(theLabel, theSizingLabels);
    }
}
