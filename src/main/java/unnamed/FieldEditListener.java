package unnamed;

import java.util.EventListener;

/** Listens to the edits of a designer text field: each change of its text. */
public interface FieldEditListener extends EventListener {
    /**
     * Called on every change of the text, keystroke by keystroke, not only when the edit ends.
     */
    void onFieldEdited(FieldEditEvent theEvent);
}
