package unnamed;

/** An InputField whose edits are told to FieldListeners. */
public class TitleField extends InputField {
    public TitleField(int theColumns) {
        super(theColumns);
    }
    
    public void addFieldListener(FieldListener theListener) {
        // Every value change reaches the listener, with this field as the event's source.
        addValueChangeListener(e -> theListener.onTitleChanged(new FieldEvent(this)));
    }
}
