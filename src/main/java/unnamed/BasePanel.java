package unnamed;

/** The name some of the designer's files give BasicPanel. */
public class BasePanel extends BasicPanel {
}
