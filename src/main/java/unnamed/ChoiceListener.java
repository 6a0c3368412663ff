package unnamed;

import java.awt.event.ItemListener;

/** Listens to the choice made in a designer choice box. */
public interface ChoiceListener extends ItemListener {
}
