package unnamed;

import java.util.EventObject;

/** Tells that the user changed the value of a field; the source is the field. */
public class FieldEvent extends EventObject {
    public FieldEvent(Object theSource) {
        super(theSource);
    }
}
