package unnamed;

/** The name some of the designer's files give ComponentStyler. */
public class ZeroGComponentStyler extends ComponentStyler {
}
