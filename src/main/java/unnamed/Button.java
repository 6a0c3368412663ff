package unnamed;

/** The name some of the designer's files give DesignerButton. */
public class Button extends DesignerButton {
    /**
     * Passes the label through; the class adds no behaviour of its own.
     */
    public Button(String theLabel) {
        super(theLabel);
    }
}
