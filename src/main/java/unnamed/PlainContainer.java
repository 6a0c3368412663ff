package unnamed;

import javax.swing.JPanel;

/** A see-through container that only lays out its children. */
public class PlainContainer extends JPanel {
    public PlainContainer() {
        // Not opaque, so the parent's background shows between the children.
        setOpaque(false);
    }
}
