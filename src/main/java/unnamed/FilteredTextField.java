package unnamed;

/** The name some of the designer's files give DesignerTextField. */
public class FilteredTextField extends DesignerTextField {
    public FilteredTextField(int theColumns) {
        super(theColumns);
    }
}
