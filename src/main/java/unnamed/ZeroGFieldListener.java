package unnamed;

/** A TextChangeListener that takes the change of a field's text as a ZeroGFieldEvent. */
public interface ZeroGFieldListener extends TextChangeListener {
    void handleFieldEvent(ZeroGFieldEvent theEvent);
    
    /**
     * Only the source carries over; implementers write handleFieldEvent alone.
     */
    default void textChanged(TextChangeEvent theEvent) { handleFieldEvent(new ZeroGFieldEvent(theEvent.getSource())); }
}
