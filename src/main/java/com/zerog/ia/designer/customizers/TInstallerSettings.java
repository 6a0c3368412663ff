package com.zerog.ia.designer.customizers;

/**
 * The installer settings task; here only whether installers may be built for remote debugging
 * (the system property ia.installer.remoteDebug).
 */
public class TInstallerSettings {
    /**
     * This is read once when the class loads. It is true only when the property equals "true",
     * ignoring case.
     */
    public static boolean remoteDebugAllowed = Boolean.getBoolean("ia.installer.remoteDebug");
}
