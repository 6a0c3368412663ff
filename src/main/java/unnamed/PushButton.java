package unnamed;

/** The name some of the designer's files give DesignerButton. */
public class PushButton extends DesignerButton {
    public PushButton(String theLabel) {
        super(theLabel);
    }
}
