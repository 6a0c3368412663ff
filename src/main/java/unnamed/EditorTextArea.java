package unnamed;

import javax.swing.JTextArea;

/** A text area of an editor dialog, its lines wrapped at words. */
public class EditorTextArea extends JTextArea {
    public EditorTextArea(String theText, int theRows, int theColumns) {
        super(theText, theRows, theColumns);
        // Long lines wrap at the area's width, breaking between words.
        setLineWrap(true);
        setWrapStyleWord(true);
    }
}
