package unnamed;

/** The name some of the designer's files give DesignerButton. */
public class StandardButton extends DesignerButton {
    /**
     * Both constructors pass their arguments to DesignerButton unchanged.
     */
    public StandardButton(String theLabel) {
        super(theLabel);
    }
    
    public StandardButton(String theLabel, String[] theSizingLabels) {
        super(theLabel, theSizingLabels);
    }
}
