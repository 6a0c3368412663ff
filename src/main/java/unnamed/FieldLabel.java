package unnamed;

/** The label of a field of the preferences. */
public class FieldLabel extends DesignerLabel {
    public FieldLabel(String theText) {
        super(theText);
    }
}
