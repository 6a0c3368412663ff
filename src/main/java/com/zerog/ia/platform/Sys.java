package com.zerog.ia.platform;

/** The system the designer runs on. */
public class Sys {
    /**
     * The processor architecture of the machine (INTEL, AMD64, IA64, ...), also when the VM runs
     * as a 32-bit program on a 64-bit Windows.
     */
    public static String getNativeArchitecture() {
        // PROCESSOR_ARCHITEW6432 is set only for a 32-bit process on 64-bit Windows and names the
        // real architecture; otherwise PROCESSOR_ARCHITECTURE, then os.arch.
        String aWindows = System.getenv("PROCESSOR_ARCHITEW6432") != null ? System.getenv("PROCESSOR_ARCHITEW6432") : System.getenv("PROCESSOR_ARCHITECTURE");
        String aArch = (aWindows != null ? aWindows : System.getProperty("os.arch", "")).toUpperCase();
        // "x86" and "i386" to "i686" give INTEL, "x86_64" gives AMD64; any other value passes
        // through in upper case, and with none at all the result is "".
        return aArch.equals("X86") || aArch.matches("I[3-6]86") ? "INTEL" : aArch.equals("X86_64") ? "AMD64" : aArch;
    }
}
