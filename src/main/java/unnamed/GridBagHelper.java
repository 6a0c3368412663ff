package unnamed;

import java.awt.GridBagConstraints;

/** A GridBagPanel, and the GridBagConstraints constants, under the name some of the designer's files use. */
public class GridBagHelper extends GridBagPanel {
    /**
     * One shared instance, so a change to its fields is seen by every user.
     */
    public static final GridBagConstraints constraints = new GridBagConstraints();
}
