package unnamed;

import java.util.EventListener;

/** Told when the user has changed the value of an InputField. */
public interface ValueChangeListener extends EventListener {
    /**
     * A single abstract method, so a lambda can implement it.
     */
    void handleChange(ChangeEvent theEvent);
}
