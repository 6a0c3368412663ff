package unnamed;

/** An item a designer combo box offers, shown by its toString. */
public interface ZeroGSelectionItem {
}
