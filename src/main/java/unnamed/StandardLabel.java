package unnamed;

/** The name some of the designer's files give DesignerLabel. */
public class StandardLabel extends DesignerLabel {
    /**
     * Calls DesignerLabel's no-argument constructor; the other passes the text on.
     */
    public StandardLabel() {
    }
    
    public StandardLabel(String theText) {
        super(theText);
    }
}
