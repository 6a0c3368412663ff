package unnamed;

/** The name some of the designer's files give DesignerLabel. */
public class FieldLabel extends DesignerLabel {
    public FieldLabel(String theText) {
        super(theText);
    }
}
