package unnamed;

/** A message of a form, wrapped to its width. */
public class MessageText extends MultiLineLabel {
    /**
     * Wrapping comes from WrappedLabel through MultiLineLabel; this class adds nothing.
     */
    public MessageText(String theText) {
        super(theText);
    }
}
