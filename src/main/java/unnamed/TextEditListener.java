package unnamed;

import java.util.EventListener;

/** Told when the user has ended an edit of a designer text field. */
public interface TextEditListener extends EventListener {
    /**
     * Called for Enter and for leaving the field alike; the event does not say which.
     */
    void onLocationEdited(TextEditEvent theEvent);
}
