package unnamed;

import javax.swing.JPanel;

/** An empty, see-through panel that takes up the space left in a grid bag. */
public class Filler extends JPanel {
    public Filler() {
        // Not opaque, so the parent's background shows through.
        setOpaque(false);
    }
}
