package unnamed;

import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/** A text area of the designer's panels; each change of its text is told to its EditListeners. */
public class DesignerTextArea extends JTextArea {
    public DesignerTextArea() {
        setLineWrap(true);
        setWrapStyleWord(true);
    }
    
    public void addEditListener(final EditListener theListener) {
        getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent theEvent) {
                theListener.handleEvent(new EditEvent(DesignerTextArea.this));
            }
            
            public void removeUpdate(DocumentEvent theEvent) {
                theListener.handleEvent(new EditEvent(DesignerTextArea.this));
            }
            
            public void changedUpdate(DocumentEvent theEvent) {
            }
        });
    }
}
