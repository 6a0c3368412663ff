package unnamed;

import java.io.PrintStream;

/**
 * The platform the designer runs on, and whether it runs as a console program.
 */
public class SystemInfo {
    /**
     * Empty when the property is missing, so the startsWith checks below give false instead of
     * failing.
     */
    private static final String OS = System.getProperty("os.name", "");
    
    /** The name of this platform as rules name it: the system property os.name. */
    public static final String platformName = OS;
    
    public static final boolean isWindows = OS.startsWith("Windows");
    
    public static final boolean isMac = OS.startsWith("Mac");
    
    /**
     * Either name counts; isMac is also true for both.
     */
    public static final boolean isMacOSX = OS.startsWith("Mac OS X") || OS.startsWith("macOS");
    
    /** Whether the platform's dialogs can be resized, and whether the designer keeps them fixed. */
    public static final boolean supportsResizing = true;
    
    /**
     * Fixed flags: resizing is supported and never turned off.
     */
    public static final boolean disablesResizing = false;
    
    public static final String javaVersion = System.getProperty("java.version", "");
    
    private static boolean consoleMode = false;
    
    public static String stripChar(String theString, char theChar) {
        // Removes every occurrence of the character, and null stays null. For example ("1.8.0",
        // '.') gives "180".
        return theString == null ? null : theString.replace(String.valueOf(theChar), "");
    }
    
    /** A path as this platform writes it, for the installer log: forward slashes become its separator. */
    public static String formatPath(String thePath) {
        // Null stays null. On Windows "a/b" becomes "a\b"; where the separator is already '/', the
        // path is unchanged.
        return thePath == null ? null : thePath.replace('/', java.io.File.separatorChar);
    }
    
    public static void setConsoleMode(boolean theConsoleMode) {
        consoleMode = theConsoleMode;
    }
    
    public static boolean isConsoleMode() {
        return consoleMode;
    }
    
    public static String getProperty(String theKey) {
        return System.getProperty(theKey);
    }
    
    /**
     * Writes the platform, Java and arguments, then the same separator line UsagePrinter prints.
     * Arguments are joined with single spaces, so their quoting is lost.
     */
    public static void printSystemInfo(PrintStream theOut, String[] theArgs) {
        theOut.println("Operating system: " + OS + " " + System.getProperty("os.version") + " (" + System.getProperty("os.arch") + ")");
        theOut.println("Java: " + javaVersion + " (" + System.getProperty("java.vendor") + ")");
        theOut.println("Arguments: " + String.join(" ", theArgs));
        theOut.println("__________________________________________________________________________");
        theOut.println();
    }
}
