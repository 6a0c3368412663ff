package unnamed;

import com.zerog.ia.installer.util.Preferences;

import java.io.File;

/** The build log the window's builds append to, in the designer's preferences folder. */
public class BuildLogs {
    public static File getLogFile() {
        // Only names the file; nothing here creates it or its folder.
        return new File(Preferences.getDirectory(), "build.log");
    }
}
