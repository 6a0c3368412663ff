package unnamed;

import java.awt.Component;

/** Gives a panel of the preferences the designer's background. */
public class PanelSetup {
    public static void apply(Component thePanel) {
        // Sets only the background; opacity is left as the panel has it.
        thePanel.setBackground(Colors.getBackground());
    }
}
