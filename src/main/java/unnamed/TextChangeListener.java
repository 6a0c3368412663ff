package unnamed;

import java.util.EventListener;

/**
 * Listens to the text of a designer text field. The designer's files handle the change under
 * several names; a field calls textChanged, which reaches whichever one the listener overrides.
 */
public interface TextChangeListener extends EventListener {
    /**
     * Each default forwards to the next. Overriding any one of them receives the call, as long as
     * none before it in the chain is overridden.
     */
    default void textChanged(TextChangeEvent theEvent) { textValueChanged(theEvent); }
    
    default void textValueChanged(TextChangeEvent theEvent) { onTextChanged(theEvent); }
    
    default void onTextChanged(TextChangeEvent theEvent) { onDestPathChanged(theEvent); }
    
    default void onDestPathChanged(TextChangeEvent theEvent) { onPathChanged(theEvent); }
    
    /**
     * End of the chain: a listener that overrides none of them ignores the change.
     */
    default void onPathChanged(TextChangeEvent theEvent) { }
}
