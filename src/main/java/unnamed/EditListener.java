package unnamed;

/** Listens to the edits of a designer text field or area: each change of its text, as an EditEvent. */
public interface EditListener extends TextChangeListener {
    void handleEvent(EditEvent theEvent);
    
    /**
     * A class that overrides textChanged no longer reaches handleEvent.
     */
    default void textChanged(TextChangeEvent theEvent) { handleEvent(new EditEvent(theEvent.getSource())); }
}
