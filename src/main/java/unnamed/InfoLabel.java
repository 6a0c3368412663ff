package unnamed;

/** A label giving a note about the settings beside it. */
public class InfoLabel extends MultiLineLabel {
    /**
     * Starts empty; the note is set later.
     */
    public InfoLabel() {
        super("");
    }
}
