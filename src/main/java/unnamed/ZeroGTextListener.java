package unnamed;

/** A TextChangeListener that takes the change as a ZeroGTextEvent. */
public interface ZeroGTextListener extends TextChangeListener {
    default void textChanged(ZeroGTextEvent theEvent) { textValueChanged(theEvent); }
    
    /** The name some of the designer's files give textChanged. */
    default void textValueChanged(ZeroGTextEvent theEvent) { }
    
    /**
     * Any TextChangeEvent is rewrapped with its source and, by default, ends in textValueChanged.
     */
    default void textChanged(TextChangeEvent theEvent) { textChanged(new ZeroGTextEvent(theEvent.getSource())); }
}
