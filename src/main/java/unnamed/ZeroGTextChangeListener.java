package unnamed;

/** The name some of the designer's files give ZeroGTextListener. */
public interface ZeroGTextChangeListener extends ZeroGTextListener {
}
