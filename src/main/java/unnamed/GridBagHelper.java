package unnamed;

import java.awt.GridBagConstraints;

/** The GridBagConstraints constants under the name some of the designer's files use. */
public class GridBagHelper {
    public static final GridBagConstraints constraints = new GridBagConstraints();
}
