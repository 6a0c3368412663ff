package unnamed;

/** An edit of a designer text field or area; its source is the field. */
public class EditEvent extends TextChangeEvent {
    /**
     * Made anew for each change by EditListener.textChanged.
     */
    public EditEvent(Object theSource) {
        super(theSource);
    }
}
