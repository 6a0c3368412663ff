/*
 * Checks variable rules shared by every proxy built on one map: names with or without $ delimiters
 * reach one entry, setVariable returns the previous value, and prop. names read system properties.
 */
package com.zerog.ia.api.pub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** The variable rules the plug-ins rest on. */
class InstallerProxyTest {
    private final Map<String, Object> store = new HashMap<>();
    private final InstallerProxy ip = new InstallerProxy(store, new HashMap<>());

    @Test
    void namesWithAndWithoutDelimitersShareOneStoreAcrossProxies() {
        new CustomCodePanelProxy(store, new HashMap<>()).setVariable("USER_JAVA_HOME", "/opt/jdk");
        assertEquals("/opt/jdk", ip.getVariable("$USER_JAVA_HOME$"));
        assertEquals("/opt/jdk", new UninstallerProxy(store, new HashMap<>()).substitute("$USER_JAVA_HOME$"));
        assertEquals("/opt/jdk", ip.setVariable("$USER_JAVA_HOME$", "/usr"));
        assertNull(ip.getVariable("$UNSET$"));
        assertEquals(File.separator, ip.getVariable("$prop.file.separator$"));
    }

    @Test
    void substituteReplacesEachVariableAndKeepsOtherText() {
        // The value holds a backslash and $1, which substitute passes through literally, as the
        // expected string shows.
        ip.setVariable("$A$", "C:\\x$1");
        // Unset variables become empty text, hence the double slash, while a lone $ stays as it
        // is.
        assertEquals("C:\\x$1/" + System.getProperty("os.name") + "/" + "/cost $ 5",
            ip.substitute("$A$/$prop.os.name$/$UNSET$/cost $ 5"));
    }

    @Test
    void getValueAcceptsANullOrUnknownLocale() {
        assertEquals(ip.getValue("GetBrowseCustomPanel.Button", null),
            ip.getValue("GetBrowseCustomPanel.Button", new Locale("en_us")));
    }
}
