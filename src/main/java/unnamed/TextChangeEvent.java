package unnamed;

import java.util.EventObject;

/** Tells that the text of a designer text field changed; the source is the field. */
public class TextChangeEvent extends EventObject {
    /**
     * A null source throws IllegalArgumentException, as EventObject requires.
     */
    public TextChangeEvent(Object theSource) {
        super(theSource);
    }
}
