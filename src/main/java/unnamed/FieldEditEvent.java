package unnamed;

/** An edit of a designer text field; its source is the field. */
public class FieldEditEvent extends TextChangeEvent {
    public FieldEditEvent(Object theSource) {
        super(theSource);
    }
}
