package unnamed;

import java.awt.GridBagConstraints;

/** Grid bag constraints whose constants (WEST, HORIZONTAL, ...) the designer's panels name. */
public class Constraints {
    /**
     * One shared, mutable instance: a change to its fields is seen by every panel that uses it.
     */
    public static final GridBagConstraints DEFAULT = new GridBagConstraints();
}
