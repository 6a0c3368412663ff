package unnamed;

import java.io.File;
import java.io.IOException;

/** The platform the designer runs on, and running its programs. */
public class Platform extends SystemInfo {
    /**
     * Every Windows counts as NT here.
     */
    public static final boolean isWindowsNT = isWindows;
    
    /**
     * Anything neither Windows nor Mac counts as Unix.
     */
    public static final boolean isUnix = !isWindows && !isMac;
    
    public static final boolean isEmbedded = false;
    
    /** Dialog sizes: fixed per platform only on the Mac; elsewhere measured from the layout. */
    public static final boolean usesFixedDialogSize = isMac;
    
    /**
     * Exactly one of the two size flags is true.
     */
    public static final boolean usesMeasuredDialogSize = !isMac;
    
    public static final boolean usesWideIndent = isMac;
    
    /** The installer classes' names for these and for the installer's own class path. */
    public static final boolean IS_WINDOWS = isWindows, IS_UNIX = isUnix, IS_OS400 = ZeroGPlatform.IS_OS400;
    
    public static final boolean RESOURCE_DIR_OPTIONAL = true, USES_SINGLE_QUOTES = !isWindows;
    
    public static final String CLASS_PATH = System.getProperty("java.class.path");
    
    /** Whether the installer installs on an IBM i: one is named by $i5OS_SYSTEM$ (see i5OSServiceImpl). */
    public static boolean isOS400Target() {
        // A substitution that is blank after trimming counts as no system.
        return IS_OS400 || !com.zerog.ia.installer.util.VariableFacade.getInstance().substitute("$i5OS_SYSTEM$").trim().isEmpty();
    }
    
    public static File getInstallerDirectory() {
        return new File(ZeroGd.n());
    }
    
    public static void exec(String theCommand, boolean theWait, String theDir, boolean theShowOutput) {
        // Splits on spaces outside double quotes: a space splits only if an even number of quotes
        // follows it. E.g. run "C:\My Dir\x.exe" -q gives three parts.
        exec(theCommand.split(" (?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)"), theWait, theDir, theShowOutput, false);
    }
    
    /** Runs a program in a folder ("" for the working folder), waiting for it if asked. */
    public static void exec(String[] theCommand, boolean theWait, String theDir, boolean theShowOutput, boolean theUnused) {
        try {
            for (int i = 0; i < theCommand.length; i++) {
                // Done in place, so the caller's array is changed.
                theCommand[i] = stripChar(theCommand[i], '"');
            }
            ProcessBuilder aBuilder = new ProcessBuilder(theCommand).directory(theDir.isEmpty() ? null : new File(theDir));
            // Without theShowOutput, output and errors are merged and discarded, so the child
            // never blocks on a full pipe.
            Process aProcess = (theShowOutput ? aBuilder.inheritIO() : aBuilder.redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD)).start();
            if (theWait) {
                // Without theWait this returns at once and the process runs on unobserved.
                aProcess.waitFor();
            }
        } catch (IOException | InterruptedException e) {
            // Start failures and interrupted waits are only printed; nothing is thrown.
            System.err.println("Cannot run " + String.join(" ", theCommand) + ": " + e);
        }
    }
}
