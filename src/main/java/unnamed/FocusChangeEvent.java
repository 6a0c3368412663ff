package unnamed;

import java.util.EventObject;

/** Tells that a designer text field lost the focus; the source is the field. */
public class FocusChangeEvent extends EventObject {
    public FocusChangeEvent(Object theSource) {
        super(theSource);
    }
}
