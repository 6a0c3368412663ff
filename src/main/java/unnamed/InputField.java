package unnamed;

/** A text field of a form; its listeners are told each time its text changes. */
public class InputField extends DesignerTextField {
    public InputField() {
    }
    
    public InputField(int theColumns) {
        super(theColumns);
    }
    
    public void addFieldChangeListener(FieldChangeListener theListener) {
        addTextChangeListener(new TextChangeListener() {
            public void onPathChanged(TextChangeEvent theEvent) {
                theListener.onFieldChanged(new FieldChangeEvent(InputField.this));
            }
        });
    }
}
