package unnamed;

import javax.swing.border.BevelBorder;

/** A raised bevel border. */
public class ZeroGRaisedBorder extends BevelBorder {
    public ZeroGRaisedBorder() {
        // RAISED is BevelBorder's own constant; LOWERED would give a sunken look.
        super(RAISED);
    }
}
