package unnamed;

import java.util.EventListener;

/** Listens to a SelectionList's edit requests. */
public interface ListEditListener extends EventListener {
    /**
     * Called once per edit request.
     */
    void onLabelEditRequested(ListEditEvent theEvent);
}
