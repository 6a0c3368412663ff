/*
 * A word-wrapping text area that reports each text insertion or removal to its registered
 * TextChangeListeners. Field listeners are added to the same list.
 */
package unnamed;

import java.util.Vector;

import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/** A text area of the designer's panels; each change of its text is told to its TextChangeListeners. */
public class ZeroGTextArea extends JTextArea {
    private final Vector listeners = new Vector();
    
    public ZeroGTextArea(String theText, int theRows, int theColumns) {
        super(theText, theRows, theColumns);
        setLineWrap(true);
        setWrapStyleWord(true);
        // Only insertions and removals change the text. changedUpdate reports attribute changes,
        // so it fires nothing.
        getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent theEvent) {
                fire();
            }
            
            public void removeUpdate(DocumentEvent theEvent) {
                fire();
            }
            
            public void changedUpdate(DocumentEvent theEvent) {
            }
        });
    }
    
    public void addTextChangeListener(TextChangeListener theListener) {
        listeners.addElement(theListener);
    }
    
    private void fire() {
        // Loops over a copy, so a listener can add listeners while being notified without
        // disturbing the loop. Each listener gets its own event with this area as the source.
        for (Object aListener : new Vector(listeners)) {
            ((TextChangeListener) aListener).textChanged(new TextChangeEvent(this));
        }
    }
    
    public void addFieldListener(ZeroGFieldListener theListener) {
        addTextChangeListener(theListener);
    }
}
