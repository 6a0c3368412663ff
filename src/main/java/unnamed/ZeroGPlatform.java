/*
 * Sets one public flag for each platform the designer can run on, mostly by prefix tests on the
 * os.name and os.arch system properties. IS_WINDOWS and IS_MAC are taken from SystemInfo. A
 * missing property reads as "", so every prefix test on it is false.
 */
package unnamed;

/** The platform the designer runs on, one flag each, from the system property os.name. */
public class ZeroGPlatform extends SystemInfo {
    private static final String OS = System.getProperty("os.name", "");
    
    public static final boolean IS_WINDOWS = isWindows;
    
    public static final boolean IS_MAC = isMac;
    
    public static final boolean IS_MAC_OS_X = OS.startsWith("Mac OS X");
    
    /**
     * A Mac OS X machine counts as Intel whenever os.arch does not start with "ppc", including
     * when os.arch is missing.
     */
    public static final boolean IS_MAC_OS_X_INTEL = IS_MAC_OS_X && !System.getProperty("os.arch", "").startsWith("ppc");
    
    public static final boolean IS_LINUX = OS.startsWith("Linux");
    
    public static final boolean IS_AIX = OS.startsWith("AIX");
    
    public static final boolean IS_HPUX = OS.startsWith("HP-UX");
    
    public static final boolean IS_SOLARIS_SPARC = (OS.startsWith("SunOS") || OS.startsWith("Solaris")) && System.getProperty("os.arch", "").startsWith("sparc");
    
    /**
     * Any SunOS or Solaris machine that is not SPARC counts as x86.
     */
    public static final boolean IS_SOLARIS_X86 = (OS.startsWith("SunOS") || OS.startsWith("Solaris")) && !IS_SOLARIS_SPARC;
    
    public static final boolean IS_OS400 = OS.startsWith("OS/400");
    
    /**
     * Set when none of the eight flags it tests is set. For example, os.name "FreeBSD" gives true,
     * as long as SystemInfo reports neither Windows nor Mac.
     */
    public static final boolean IS_GENERIC_UNIX = !IS_WINDOWS && !IS_MAC && !IS_LINUX && !IS_AIX && !IS_HPUX && !IS_SOLARIS_SPARC && !IS_SOLARIS_X86 && !IS_OS400;
}
