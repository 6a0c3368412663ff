package unnamed;

import javax.swing.JPanel;

/** An empty panel that takes up the spare room of a grid bag. */
public class FillerPanel extends JPanel {
    public FillerPanel() {
        // Not opaque, so the parent's background shows through.
        setOpaque(false);
    }
}
