package unnamed;

/** The name some of the designer's files give PlainContainer. */
public class Panel extends PlainContainer {
}
