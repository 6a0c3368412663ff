package unnamed;

/** A node an editor of the designer shows. */
public interface DesignerNode {
}
