package unnamed;

/** A TitleField that may start with a text. */
public class EditField extends TitleField {
    public EditField() {
        super(0);
    }
    
    public EditField(String theText) {
        this();
        setText(theText);
    }
}
