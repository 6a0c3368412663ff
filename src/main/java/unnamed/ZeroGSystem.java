package unnamed;

import com.zerog.ia.installer.util.Preferences;
import com.zerog.ia.installer.util.ZGPathManager;

import java.io.File;

/**
 * The update driver's names for the platform (SystemInfo), the designer's home folder
 * (ZGPathManager) and its user data folder (the preferences folder).
 */
public class ZeroGSystem {
    /**
     * Copied once, at class load, from SystemInfo.
     */
    public static final boolean isMacOs = SystemInfo.isMac;
    
    public static final boolean isMacOsX = SystemInfo.isMacOSX;
    
    public static final String lineSeparator = ZeroGConstants.NEWLINE;
    
    /**
     * A new File on each call, built from $IA_HOME$ as ZGPathManager substitutes it.
     */
    public static File getInstallDir() {
        return new File(ZGPathManager.getInstance().getSubstitutedFilePath("$IA_HOME$"));
    }
    
    public static File getUserDataDir() {
        return Preferences.getDirectory();
    }
}
