package unnamed;

/** The name some of the designer's files give MultiLineLabel. */
public class ZeroGMultiLineLabel extends MultiLineLabel {
    /**
     * Passes the text unchanged to MultiLineLabel.
     */
    public ZeroGMultiLineLabel(String theText) {
        super(theText);
    }
}
