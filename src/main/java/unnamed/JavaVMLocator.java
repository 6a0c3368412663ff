package unnamed;

import java.io.File;

/** Finds the Java VM the installer runs in. */
public class JavaVMLocator {
    public static String getCurrentVMPath() {
        // Builds <java.home>/bin/java; no .exe suffix is added on any platform.
        return new File(System.getProperty("java.home"), "bin" + File.separator + "java").getPath();
    }
}
