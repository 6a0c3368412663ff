package unnamed;

/** The change of a field's text, as a ZeroGDocumentListener takes it. */
public class ZeroGDocumentEvent extends TextChangeEvent {
    public ZeroGDocumentEvent(Object theSource) {
        super(theSource);
    }
}
