package unnamed;

/** A TextChangeListener that takes the change as a ZeroGTextEvent. */
public interface ZeroGTextListener extends TextChangeListener {
    void textChanged(ZeroGTextEvent theEvent);
    
    default void textChanged(TextChangeEvent theEvent) { textChanged(new ZeroGTextEvent(theEvent.getSource())); }
}
