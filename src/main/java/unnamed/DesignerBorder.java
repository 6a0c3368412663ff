package unnamed;

/** The name some of the designer's files give GroupBorder. */
public class DesignerBorder extends GroupBorder {
}
