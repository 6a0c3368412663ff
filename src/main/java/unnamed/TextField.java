package unnamed;

/** The name some of the designer's files give TitleField: its edits are told to FieldListeners. */
public class TextField extends TitleField {
    public TextField() {
        // Starts with zero columns; nothing here gives TitleField another size.
        super(0);
    }
}
