package unnamed;

/** The change of a field's text, as a ZeroGFieldListener takes it. */
public class ZeroGFieldEvent extends TextChangeEvent {
    public ZeroGFieldEvent(Object theSource) {
        super(theSource);
    }
}
