package unnamed;

import java.io.File;

/** Starts a built installer on Windows and on Mac OS X. */
public class Launcher {
    public static void launchWindows(File theInstaller) {
        Platform.exec(new String[] {theInstaller.getAbsolutePath()}, false, "", true, false);
    }
    
    public static void launchMac(File theInstaller) {
        // On Mac OS X the installer is started through the open command.
        Platform.exec(new String[] {"open", theInstaller.getAbsolutePath()}, false, "", true, false);
    }
}
