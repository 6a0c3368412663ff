package unnamed;

import java.util.EventObject;

/** Tells that something in a designer window changed; the source is the component. */
public class DesignerChangeEvent extends EventObject {
    /**
     * theSource must not be null, or EventObject throws IllegalArgumentException.
     */
    public DesignerChangeEvent(Object theSource) {
        super(theSource);
    }
}
