/*
 * Builds a panel with the icon in the first column spanning two rows, and the bold name above the
 * multi-line description in the second column; setEnabled passes the enabled state on to the name
 * and the description.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.awt.Insets;

/** An icon beside a name (bold) and a description below it; disabling it greys all three. */
public class IconDescriptionLabel extends GridBagPanel {
    private final DesignerLabel name;
    
    private final MultiLineLabel description;
    
    public IconDescriptionLabel(ImageIconComponent theIcon, String theName, String theDescription) {
        setOpaque(false);
        name = new DesignerLabel(theName);
        name.setFont(Fonts.borderTitleFont);
        description = new MultiLineLabel(theDescription == null ? "" : theDescription);
        addComponent(theIcon, 0, 0, 1, 2, 0, new Insets(0, 0, 0, 5), GridBagConstraints.NORTHWEST, 0.0, 0.0);
        addComponent(name, 1, 0, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 1.0, 0.0);
        // Weights of 1.0 in both directions give the description any spare width and height, so
        // the name keeps its one-line height at the top.
        addComponent(description, 1, 1, 1, 1, GridBagConstraints.BOTH, new Insets(3, 0, 0, 0), GridBagConstraints.NORTHWEST, 1.0, 1.0);
    }
    
    public void setEnabled(boolean theEnabled) {
        super.setEnabled(theEnabled);
        name.setEnabled(theEnabled);
        description.setEnabled(theEnabled);
    }
}
