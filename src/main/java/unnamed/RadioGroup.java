package unnamed;

import javax.swing.ButtonGroup;

/** The name some of the designer's files give a group of radio buttons. */
public class RadioGroup extends ButtonGroup {
}
