/*
 * Keeps the text last set or last reported in value and compares against it on focus loss, so a
 * listener hears only of text that really differs.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextArea;

/** A wrapping text area whose edits are told to FieldListeners when the user leaves it. */
public class TextArea extends JTextArea {
    private String value = "";
    
    public TextArea() {
        this("");
    }
    
    public TextArea(String theText) {
        // Zero rows and columns leave the size to the text and the layout.
        this(theText, 0, 0);
    }
    
    public TextArea(String theText, int theRows, int theColumns) {
        super(theText, theRows, theColumns);
        setLineWrap(true);
        setWrapStyleWord(true);
    }
    
    public void setText(String theText) {
        super.setText(theText);
        // Storing the text after a set by code means that text is not reported as a user edit on
        // the next focus loss.
        value = getText();
    }
    
    public void addFieldListener(FieldListener theListener) {
        addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent theEvent) {
                if (!getText().equals(value)) {
                    // value is updated before the listener runs, so the same text is not reported
                    // again on a later focus loss.
                    value = getText();
                    theListener.onTitleChanged(new FieldEvent(TextArea.this));
                }
            }
        });
    }
}
