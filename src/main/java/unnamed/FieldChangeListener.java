package unnamed;

import java.util.EventListener;

/** Told each time the text of an InputField changes. */
public interface FieldChangeListener extends EventListener {
    void onFieldChanged(FieldChangeEvent theEvent);
}
