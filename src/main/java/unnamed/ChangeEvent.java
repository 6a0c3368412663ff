package unnamed;

import java.util.EventObject;

/** Tells that the value of an InputField changed; the source is the field. */
public class ChangeEvent extends EventObject {
    /**
     * EventObject refuses a null source with an IllegalArgumentException.
     */
    public ChangeEvent(Object theSource) {
        super(theSource);
    }
}
