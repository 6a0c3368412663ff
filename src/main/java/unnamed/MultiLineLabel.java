package unnamed;

/** The name some of the designer's files give WrappedLabel. */
public class MultiLineLabel extends WrappedLabel {
    /**
     * Adds nothing to WrappedLabel; the text passes through unchanged.
     */
    public MultiLineLabel(String theText) {
        super(theText);
    }
}
