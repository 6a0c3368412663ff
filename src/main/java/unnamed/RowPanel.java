package unnamed;

/** The name some of the designer's files give GridBagPanel. */
public class RowPanel extends GridBagPanel {
}
