package unnamed;

import com.zerog.ia.installer.util.Preferences;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JLabel;

/**
 * The designer's resources: the home folder the builds take launchers and VM packs from. It is
 * set at start (system property ia.home), so there is nothing to store.
 */
public class ZeroGResourcesPanel extends GridBagPanel {
    public ZeroGResourcesPanel() {
        // The label shows the home folder as it is at construction and is not refreshed.
        addComponent(new JLabel(LocaleStrings.get("Designer.Preferences.Resources.home") + " " + ZeroGSystem.getInstallDir()), 0, 0, 1, 1, GridBagConstraints.NONE, new Insets(10, 10, 0, 10), GridBagConstraints.NORTHWEST, 1, 1);
    }
    
    /**
     * Nothing to store: the panel has no editable field.
     */
    public void storeSettings(Preferences thePreferences) {
    }
}
