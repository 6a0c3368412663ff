package unnamed;

import com.zerog.ia.platform.Sys;

/** The platform and processor architecture the designer runs on. */
public class PlatformInfo extends SystemInfo {
    public static final boolean isWindowsFamily = isWindows;
    
    /** Windows draws etched borders with deep shadows (ThemedEtchedBorder). */
    public static final boolean useDeepShadows = isWindows;
    
    /** The architecture the VM runs as: 1 Intel x86, 9 IA64, 10 AMD64, 0 another. */
    public static final int currentArchitecture = idOf(System.getProperty("os.arch", "").toUpperCase());
    
    private static int idOf(String theArch) {
        // I[3-6]86 covers i386 to i686; an unknown or empty name gives 0.
        return theArch.equals("X86") || theArch.matches("I[3-6]86") || theArch.equals("INTEL") ? 1 : theArch.equals("IA64") ? 9 : theArch.equals("AMD64") || theArch.equals("X86_64") ? 10 : 0;
    }
    
    /** Whether the VM runs as the machine's own architecture. */
    public static boolean isCurrentArchitectureNative() {
        // Both sides go through idOf, so two unknown architectures both give 0 and count as
        // native.
        return idOf(Sys.getNativeArchitecture()) == currentArchitecture;
    }
    
    /** The name of an architecture; the long form names its maker. */
    public static String getArchitectureName(int theArchitecture, boolean theLong) {
        switch (theArchitecture) {
            case 1:
                return theLong ? "Intel x86" : "x86";
            case 9:
                return theLong ? "Intel Itanium (IA64)" : "IA64";
            case 10:
                return theLong ? "AMD64 (x86-64)" : "AMD64";
            default:
                // Any other number gives the VM's own os.arch, not a name for that number.
                return System.getProperty("os.arch", "");
        }
    }
}
