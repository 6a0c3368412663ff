/*
 * Keeps a Swing text field's typed, pasted or set text within a character rule and broadcasts
 * every change of it. The constructor installs a DocumentFilter that passes each inserted or
 * replacing string through filter, and a DocumentListener that turns each insert and removal into
 * a TextChangeEvent for the listeners vector. The other listener kinds are wrapped onto that
 * vector or onto Swing's action and focus events. The filter reads invalidCharacters and numeric
 * at each edit, so changing them affects only later input, not text already in the field.
 */
package unnamed;

import java.util.Vector;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * A text field of the designer's panels. Each change of its text is told to its
 * TextChangeListeners; characters set as invalid, and in a numeric field all but digits, are
 * refused as they are typed or pasted.
 */
public class DesignerTextField extends JTextField {
    /**
     * TextChangeListeners in the order they were added; a listener added twice is told twice.
     */
    private final Vector listeners = new Vector();
    
    /**
     * Must not be null, since filter calls indexOf on it for every character.
     */
    private String invalidCharacters = "";
    
    private boolean numeric;
    
    public DesignerTextField() {
        this(null, 0);
    }
    
    public DesignerTextField(int theColumns) {
        this(null, theColumns);
    }
    
    public DesignerTextField(String theText) {
        this(theText, 0);
    }
    
    /**
     * The super call sets the starting text before the filter and listener exist, so that text is
     * neither filtered nor reported.
     */
    private DesignerTextField(String theText, int theColumns) {
        super(theText, theColumns);
        ((AbstractDocument) getDocument()).setDocumentFilter(new DocumentFilter() {
            public void insertString(FilterBypass theBypass, int theOffset, String theText, AttributeSet theAttributes) throws BadLocationException {
                // The filtered text may be shorter or empty: "a1b2" in a numeric field inserts
                // "12", and "ab" inserts nothing.
                super.insertString(theBypass, theOffset, filter(theText), theAttributes);
            }
            
            public void replace(FilterBypass theBypass, int theOffset, int theLength, String theText, AttributeSet theAttributes) throws BadLocationException {
                // The selected range is still removed when the new text is filtered away, so
                // pasting "abc" over a selection in a numeric field just deletes it.
                super.replace(theBypass, theOffset, theLength, filter(theText), theAttributes);
            }
        });
        // A replace of a non-empty range with kept text fires removeUpdate then insertUpdate, so
        // listeners hear of it twice.
        getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent theEvent) {
                fireTextChanged();
            }
            
            public void removeUpdate(DocumentEvent theEvent) {
                fireTextChanged();
            }
            
            public void changedUpdate(DocumentEvent theEvent) {
            }
        });
    }
    
    /**
     * Keeps each character that is not in invalidCharacters and, in a numeric field, is a digit:
     * with "/" invalid, "a/b" becomes "ab"; null stays null.
     */
    private String filter(String theText) {
        if (theText == null) {
            return null;
        }
        StringBuilder aKept = new StringBuilder();
        for (char aChar : theText.toCharArray()) {
            if (invalidCharacters.indexOf(aChar) < 0 && (!numeric || Character.isDigit(aChar))) {
                aKept.append(aChar);
            }
        }
        return aKept.toString();
    }
    
    private void fireTextChanged() {
        TextChangeEvent aEvent = new TextChangeEvent(this);
        // Loops over a copy so a listener may add listeners while it is being told.
        for (Object aListener : new Vector(listeners)) {
            ((TextChangeListener) aListener).textChanged(aEvent);
        }
    }
    
    /** The listener is told each time the field loses the focus. */
    public void addFocusChangeListener(FocusChangeListener theListener) {
        addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent theEvent) {
                theListener.handleFocusChange(new FocusChangeEvent(DesignerTextField.this));
            }
        });
    }
    
    /** The listener is told when the user ends an edit: Enter, or leaving the field. */
    public void addTextEditListener(TextEditListener theListener) {
        // Enter and then leaving the field tells the listener twice.
        addActionListener(e -> theListener.onLocationEdited(new TextEditEvent(this)));
        addFocusChangeListener(e -> theListener.onLocationEdited(new TextEditEvent(this)));
    }
    
    public void addTextChangeListener(TextChangeListener theListener) {
        listeners.addElement(theListener);
    }
    
    public void addEditListener(EditListener theListener) {
        addTextChangeListener(theListener);
    }
    
    public void addFieldEditListener(final FieldEditListener theListener) {
        addTextChangeListener(new TextChangeListener() {
            public void textChanged(TextChangeEvent theEvent) {
                theListener.onFieldEdited(new FieldEditEvent(theEvent.getSource()));
            }
        });
    }
    
    public void setInvalidCharacters(String theCharacters) {
        invalidCharacters = theCharacters;
    }
    
    public void setNumeric(boolean theNumeric) {
        numeric = theNumeric;
    }
    
    public void setIllegalCharacters(String theCharacters) {
        setInvalidCharacters(theCharacters);
    }
    
    public void setInvalidChars(String theCharacters) {
        setInvalidCharacters(theCharacters);
    }
}
