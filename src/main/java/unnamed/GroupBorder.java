package unnamed;

import javax.swing.border.EtchedBorder;

/** The etched border around a group of settings (titled by its panel). */
public class GroupBorder extends EtchedBorder {
}
