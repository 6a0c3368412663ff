package unnamed;

/** A TextChangeListener that takes the change of a field's text as a ZeroGDocumentEvent. */
public interface ZeroGDocumentListener extends TextChangeListener {
    void documentChanged(ZeroGDocumentEvent theEvent);
    
    /**
     * Only the source carries over; implementers write documentChanged alone.
     */
    default void textChanged(TextChangeEvent theEvent) { documentChanged(new ZeroGDocumentEvent(theEvent.getSource())); }
}
