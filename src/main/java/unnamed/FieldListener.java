package unnamed;

import java.util.EventListener;

/**
 * Told when the user has changed a field's value. The designer's files handle it under several
 * names; a field calls onTitleChanged, which reaches whichever one the listener overrides.
 */
public interface FieldListener extends EventListener {
    /**
     * Overriding any one method catches calls to those above it in this chain. Overriding none
     * ignores the event.
     */
    default void onTitleChanged(FieldEvent theEvent) { onFieldEdited(theEvent); }
    
    default void onFieldEdited(FieldEvent theEvent) { onFieldChanged(theEvent); }
    
    default void onFieldChanged(FieldEvent theEvent) { }
}
