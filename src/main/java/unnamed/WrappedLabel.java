package unnamed;

import javax.swing.JTextArea;

/** A label whose text wraps at word boundaries. */
public class WrappedLabel extends JTextArea {
    public WrappedLabel(String theText) {
        super(theText);
        setEditable(false);
        setLineWrap(true);
        setWrapStyleWord(true);
        // Not opaque, so the container's background shows behind the text.
        setOpaque(false);
    }
}
