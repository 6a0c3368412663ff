package com.teltedex;

/**
 * Tells whether an earlier TelteDex is installed: 1 when its listener service is registered in the
 * Windows registry (the key TelteDexListenerRegValues writes under), 0 otherwise and on other
 * systems.
 */
public class DetectEarlierVersion {
    public int TelteDexExist() {
        // Checked first, so reg is never started on other systems.
        if (!System.getProperty("os.name").startsWith("Windows")) {
            return 0;
        }
        try {
            Process p = new ProcessBuilder("reg", "query",
                "HKLM\\SYSTEM\\CurrentControlSet\\Services\\TelteDexListener").redirectErrorStream(true).start();
            // Output is drained so the child cannot block on a full pipe before waitFor.
            p.getInputStream().transferTo(java.io.OutputStream.nullOutputStream());
            // reg exits with 0 only when the query finds the key.
            return p.waitFor() == 0 ? 1 : 0;
        } catch (Exception e) {
            // A missing reg tool or an interrupt counts as not installed.
            return 0;
        }
    }
}
