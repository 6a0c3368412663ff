package unnamed;

/** A text field of the preferences; see DesignerTextField. */
public class StyledTextField extends DesignerTextField {
}
