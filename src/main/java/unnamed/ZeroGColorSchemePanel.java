/*
 * Shows one radio button per scheme in a single column and preselects the scheme read from the
 * preferences. Picking another scheme fires a currentScheme property change.
 */
package unnamed;

import com.zerog.ia.installer.util.Preferences;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

/** The designer's colour scheme, one of four (scheme1 to scheme4); a choice is told as a property change. */
public class ZeroGColorSchemePanel extends GridBagPanel {
    /**
     * Entry i names scheme i+1; its localized text is used when no title preference is set.
     */
    private static final String[] TITLES = {"grape", "forest", "tangerine", "graphite"};
    
    private String currentScheme = Preferences.getInstance().getString("designer.color.currentScheme", "scheme1");
    
    public ZeroGColorSchemePanel() {
        ButtonGroup aGroup = new ButtonGroup();
        for (int i = 0; i < TITLES.length; i++) {
            String aScheme = "scheme" + (i + 1);
            String aTitle = Preferences.getInstance().getString("designer.color." + aScheme + ".title", LocaleStrings.get("Designer.Preferences.DesignerColorPickerPanel." + TITLES[i]));
            JRadioButton aButton = new JRadioButton(aTitle, aScheme.equals(currentScheme));
            aButton.addActionListener(e -> {
                String aOld = currentScheme;
                currentScheme = aScheme;
                // PropertyChangeSupport skips equal old and new values, so clicking the button
                // already chosen notifies no one.
                firePropertyChange("currentScheme", aOld, aScheme);
            });
            aGroup.add(aButton);
            // Only the last row takes vertical weight, which pushes the buttons to the top.
            addComponent(aButton, 0, i, 1, 1, GridBagConstraints.NONE, new Insets(10, 10, 0, 10), GridBagConstraints.NORTHWEST, 1, i == TITLES.length - 1 ? 1 : 0);
        }
    }
    
    public String getCurrentScheme() {
        return currentScheme;
    }
}
