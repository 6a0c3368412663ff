/*
 * Shows two checkboxes preset from the preferences and writes both back only when storeSettings is
 * called.
 */
package unnamed;

import com.zerog.ia.installer.util.Preferences;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JCheckBox;

/** General settings: whether the designer starts in the wizard, and developer mode. */
public class ZeroGGeneralSettingsPanel extends GridBagPanel {
    /**
     * Starts checked when the preference is unset.
     */
    private final JCheckBox startWithWizard = new JCheckBox(LocaleStrings.get("Designer.Preferences.GeneralSettings.startWithWizard"), Preferences.getInstance().getBoolean("designer.gui.startup.is.wizard", true));
    
    private final JCheckBox developerMode = new JCheckBox(LocaleStrings.get("Designer.Preferences.GeneralSettings.developerMode"), Preferences.isDeveloperMode());
    
    public ZeroGGeneralSettingsPanel() {
        addComponent(startWithWizard, 0, 0, 1, 1, GridBagConstraints.NONE, new Insets(10, 10, 0, 10), GridBagConstraints.NORTHWEST, 1, 0);
        // The second row's vertical weight keeps both checkboxes at the top.
        addComponent(developerMode, 0, 1, 1, 1, GridBagConstraints.NONE, new Insets(10, 10, 0, 10), GridBagConstraints.NORTHWEST, 1, 1);
    }
    
    public void storeSettings(Preferences thePreferences) {
        // Writes each box's current state, so a cleared box stores false rather than removing the
        // preference.
        thePreferences.setBoolean("designer.gui.startup.is.wizard", startWithWizard.isSelected());
        thePreferences.setBoolean("designer.developer.mode", developerMode.isSelected());
    }
}
