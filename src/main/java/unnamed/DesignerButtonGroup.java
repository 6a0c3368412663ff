package unnamed;

import javax.swing.ButtonGroup;

/** The name some of the designer's files give ButtonGroup. */
public class DesignerButtonGroup extends ButtonGroup {
}
