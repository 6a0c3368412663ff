package unnamed;

import java.util.EventObject;

/** The text of an InputField (the source) changed. */
public class FieldChangeEvent extends EventObject {
    public FieldChangeEvent(Object theSource) {
        super(theSource);
    }
}
