package unnamed;

/** The name some of the designer's files give DesignerLabel. */
public class TextLabel extends DesignerLabel {
    /**
     * Calls DesignerLabel's no-argument constructor; the other passes the text on.
     */
    public TextLabel() {
    }
    
    public TextLabel(String theText) {
        super(theText);
    }
}
