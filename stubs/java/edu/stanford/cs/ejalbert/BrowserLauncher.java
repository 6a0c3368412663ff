package edu.stanford.cs.ejalbert;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;

/**
 * Stand-in for the browser launcher library the designer calls (the library on Maven Central has
 * another package and other exceptions): opens a URL in the system's browser through
 * java.awt.Desktop.
 */
public class BrowserLauncher {
    public static void openURL(String theUrl) throws IOException {
        if (!Desktop.isDesktopSupported() || !Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
            throw new IOException("no browser to open " + theUrl);
        }
        Desktop.getDesktop().browse(URI.create(theUrl));
    }
}
