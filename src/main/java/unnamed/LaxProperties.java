/*
 * Fills the properties from the constructor's arguments, with the main class and main method
 * fixed.
 */
package unnamed;

import java.util.Properties;

/**
 * The launcher (LAX) properties of a Windows installer: what the launcher stub runs, with which
 * VM, where its output goes.
 */
public class LaxProperties extends Properties {
    public LaxProperties(String theInstallerName, String thePlatform, boolean theConsole, boolean theLogs, String theJitName,
            boolean theQuitOtherApps, String theVmPath, String theVmOptions, String theArguments, String theClassPath, String theMode) {
        setProperty("lax.application.name", theInstallerName + ".exe");
        setProperty("lax.installer.platform", thePlatform);
        setProperty("lax.main.class", "com.zerog.ia.installer.Main");
        setProperty("lax.main.method", "main");
        setProperty("lax.nl.current.vm", theVmPath);
        setProperty("lax.nl.java.option.additional", theVmOptions);
        setProperty("lax.command.line.args", theArguments);
        setProperty("lax.class.path", theClassPath);
        setProperty("lax.installer.ui.mode", theMode);
        // The redirect is a log file pattern when logs are asked for, else console when a console
        // is, else empty; logs win when both are true. A name of Setup with logs gives
        // Setup_out.log and Setup_err.log.
        String aRedirect = theLogs ? theInstallerName + "_%s.log" : theConsole ? "console" : "";
        // Formatting console or the empty pattern leaves it unchanged, since neither holds %s.
        setProperty("lax.stdout.redirect", String.format(aRedirect, "out"));
        setProperty("lax.stderr.redirect", String.format(aRedirect, "err"));
        if (theJitName != null) {
            setProperty("lax.nl.win32.java.compiler", theJitName);
        }
        setProperty("lax.installer.win32.quitotherapps", String.valueOf(theQuitOtherApps));
    }
}
