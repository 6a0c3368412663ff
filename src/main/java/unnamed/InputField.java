package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Vector;

/**
 * A text field whose value is taken when the user ends the edit (Enter, or leaving the field with
 * a changed text): its ValueChangeListeners are told then. Text set by the program is not an edit.
 */
public class InputField extends DesignerTextField {
    private final Vector listeners = new Vector();
    
    /**
     * The last committed text. Listeners are told only when the text differs from it.
     */
    private String value = "";
    
    public InputField() {
        this(0);
    }
    
    public InputField(int theColumns) {
        super(theColumns);
        // Enter ends the edit.
        addActionListener(e -> commit());
        addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent theEvent) {
                // Leaving the field ends it too; if the text is unchanged, no one is told.
                commit();
            }
        });
    }
    
    /**
     * Text set by the program becomes the committed value, so a later commit does not report it.
     */
    public void setText(String theText) {
        super.setText(theText);
        value = getText();
    }
    
    /** The listener is told each time the text changes. */
    public void addFieldChangeListener(FieldChangeListener theListener) {
        // Fires on each change of the text, not only when an edit ends.
        addTextChangeListener(new TextChangeListener() {
            public void onPathChanged(TextChangeEvent theEvent) {
                theListener.onFieldChanged(new FieldChangeEvent(InputField.this));
            }
        });
    }
    
    public void addValueChangeListener(ValueChangeListener theListener) {
        listeners.addElement(theListener);
    }
    
    private void commit() {
        if (!getText().equals(value)) {
            value = getText();
            // Iterates a copy, so a listener that adds another listener does not disturb the loop.
            for (Object aListener : new Vector(listeners)) {
                ((ValueChangeListener) aListener).handleChange(new ChangeEvent(this));
            }
        }
    }
}
