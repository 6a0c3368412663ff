package unnamed;

import java.util.EventObject;

/** The user has ended an edit of a designer text field (Enter, or leaving it). */
public class TextEditEvent extends EventObject {
    /**
     * A null source throws IllegalArgumentException, as EventObject requires.
     */
    public TextEditEvent(Object theSource) {
        super(theSource);
    }
}
