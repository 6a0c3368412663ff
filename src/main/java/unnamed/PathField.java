package unnamed;

/** A text field showing a path. */
public class PathField extends DesignerTextField {
}
