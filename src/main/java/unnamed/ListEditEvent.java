package unnamed;

import java.util.EventObject;

/** Asks to edit the selected entry of a SelectionList (a double click). */
public class ListEditEvent extends EventObject {
    /**
     * Carries only its source; the entry meant is the source's current selection.
     */
    public ListEditEvent(Object theSource) {
        super(theSource);
    }
}
