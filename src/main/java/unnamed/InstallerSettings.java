package unnamed;

import com.zerog.ia.installer.util.VariableFacade;

import java.util.Properties;

/** How the installer runs: its user interface mode and its settings. */
public class InstallerSettings {
    /** $INSTALLER_UI$: 0 silent, 1 AWT, 2 Swing (the default), 3 console. */
    public static int getUIMode() {
        // Case and surrounding spaces are ignored: " awt " gives 1.
        String aMode = VariableFacade.getInstance().substitute("$INSTALLER_UI$").trim().toUpperCase();
        // Any other text counts as Swing (2).
        return aMode.equals("SILENT") ? 0 : aMode.equals("AWT") ? 1 : aMode.equals("CONSOLE") ? 3 : 2;
    }
    
    /** The settings the installer was started with (its launcher passes them as system properties). */
    public static Properties getProperties() {
        return System.getProperties();
    }
}
