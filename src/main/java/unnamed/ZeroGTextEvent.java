package unnamed;

/** The name some of the designer's files give TextChangeEvent. */
public class ZeroGTextEvent extends TextChangeEvent {
    /**
     * theSource is the component whose text changed, passed on unchanged.
     */
    public ZeroGTextEvent(Object theSource) {
        super(theSource);
    }
}
