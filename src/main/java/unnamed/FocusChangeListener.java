package unnamed;

import java.util.EventListener;

/** Told when a designer text field loses the focus (the user has left it). */
public interface FocusChangeListener extends EventListener {
    /**
     * Called on every focus loss, whether or not the text changed.
     */
    void handleFocusChange(FocusChangeEvent theEvent);
}
