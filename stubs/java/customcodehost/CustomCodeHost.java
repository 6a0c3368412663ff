package customcodehost;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.CustomCodePanel;
import com.zerog.ia.api.pub.CustomCodePanelProxy;
import com.zerog.ia.api.pub.CustomCodeRule;
import com.zerog.ia.api.pub.GUIAccess;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.NonfatalInstallException;
import com.zerog.ia.api.pub.SimpleRegistryManager;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import javax.swing.JTextArea;
import javax.swing.JTextField;

import com.zerog.util.expanders.ExpandToDiskInterface;

import unnamed.CompressionType;
import unnamed.TargetCheck;
import unnamed.ZeroGsw;
import unnamed.ZeroGsx;

/**
 * Stands in for the installer runtime that loads custom code: it does the runtime's part and no
 * more. It creates plug-in classes by name, fills one variable store from a properties file, runs
 * (for each class, in the order given) install, uninstall, a rule's evaluateRule or a panel's setupUI and, when
 * setupUI asks for the panel to be shown, panelIsDisplayed and okToContinue (typing the given text into the panel's
 * text field; the texts of its text areas are printed), lists the network interfaces through a
 * ZeroGsw provider, or has an expander write a file (the TEXT argument) into $USER_INSTALL_DIR$,
 * when it supports the file's extension as compression type, and prints the variables after. The registry service is
 * the file-backed FileRegistry; the wizard window is headless.
 *
 * Usage: CustomCodeHost install|uninstall|rule|panel|interfaces|expand CLASS[,CLASS...] VARIABLES-FILE [TEXT]
 * A CLASS written MODE:CLASS (for instance panel:com.teltedex.GetLicenseKey) runs in that mode, so
 * that one run can show a panel and then run actions, as the installer does.
 * The registry file is -Dcustomcode.registry (default registry.properties).
 */
public class CustomCodeHost implements GUIAccess {
    final Map<String, Object> variables = new TreeMap<>();
    final Map<Class<?>, Object> services = new HashMap<>();
    boolean nextEnabled = true;
    boolean exitEnabled = true;

    public CustomCodeHost(SimpleRegistryManager registry) {
        services.put(SimpleRegistryManager.class, registry);
        services.put(GUIAccess.class, this);
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 3) {
            System.err.println("usage: CustomCodeHost install|uninstall|rule|panel|interfaces|expand [MODE:]CLASS[,[MODE:]CLASS...] VARIABLES-FILE [TEXT]");
            System.exit(2);
        }
        CustomCodeHost host = new CustomCodeHost(new FileRegistry(new File(System.getProperty("customcode.registry", "registry.properties"))));
        Properties p = new Properties();
        try (Reader in = new FileReader(args[2])) {
            p.load(in);
        }
        p.forEach((k, v) -> host.variables.put((String) k, v));
        for (String className : args[1].split(",")) {
            // "panel:CLASS" runs that class in the mode before the colon, the others in the run's mode
            String[] step = className.split(":", 2);
            System.out.println(className + ": " + host.run(step.length > 1 ? step[0] : args[0], step[step.length - 1], args.length > 3 ? args[3] : null));
        }
        host.variables.forEach((k, v) -> System.out.println(k + "=" + v));
    }

    /** Runs one plug-in step and returns what the runtime would act on. */
    public String run(String mode, String className, String typed) throws Exception {
        Object plugin = Class.forName(className).getDeclaredConstructor().newInstance();
        try {
            switch (mode) {
            case "install":
                ((CustomCodeAction) plugin).install(new InstallerProxy(variables, services));
                return ((CustomCodeAction) plugin).getInstallStatusMessage();
            case "uninstall":
                ((CustomCodeAction) plugin).uninstall(new UninstallerProxy(variables, services));
                return ((CustomCodeAction) plugin).getUninstallStatusMessage();
            case "rule":
                ((CustomCodeRule) plugin).ruleProxy = new InstallerProxy(variables, services);
                return String.valueOf(((CustomCodeRule) plugin).evaluateRule());
            case "panel":
                CustomCodePanel panel = (CustomCodePanel) plugin;
                if (!panel.setupUI(new CustomCodePanelProxy(variables, services))) {
                    return "not shown";
                }
                panel.panelIsDisplayed();
                if (typed != null) {
                    type(panel, typed);
                }
                return "okToContinue " + panel.okToContinue() + ", next enabled " + nextEnabled + texts(panel);
            case "interfaces":
                StringBuilder list = new StringBuilder();
                for (ZeroGsx nic : ((ZeroGsw) plugin).getNetInterfaces()) {
                    for (InetAddress a : nic.getAddresses()) {
                        list.append(' ').append(a.getHostAddress());
                    }
                    list.append(';');
                }
                return list.toString();
            case "expand":
                ExpandToDiskInterface expander = (ExpandToDiskInterface) plugin;
                File source = new File(typed);
                String name = source.getName();
                if (!expander.isSupported(new CompressionType(name.substring(name.lastIndexOf('.') + 1)))) {
                    return "not supported";
                }
                StringBuilder log = new StringBuilder();
                expander.addExpandListener((path, isDirectory, isInstalled) -> log.append("installed ").append(path));
                expander.setTargetCheck(new TargetCheck());
                try (InputStream in = new FileInputStream(source)) {
                    expander.expand(in, String.valueOf(variables.get("USER_INSTALL_DIR")), name, "expanded");
                }
                expander.cleanUp();
                return log.toString();
            default:
                throw new IllegalArgumentException("unknown mode " + mode);
            }
        } catch (NonfatalInstallException e) {
            return "nonfatal: " + e.getMessage();
        }
    }

    /** The text of each text area the panel shows, each after " | ". */
    private static String texts(java.awt.Container c) {
        StringBuilder b = new StringBuilder();
        for (java.awt.Component child : c.getComponents()) {
            if (child instanceof JTextArea) {
                b.append(" | ").append(((JTextArea) child).getText());
            } else if (child instanceof java.awt.Container) {
                b.append(texts((java.awt.Container) child));
            }
        }
        return b.toString();
    }

    /** Types text into the first text field of the panel, as the user would, key press included. */
    private static void type(java.awt.Container c, String text) {
        for (java.awt.Component child : c.getComponents()) {
            if (child instanceof JTextField) {
                ((JTextField) child).setText(text);
                KeyEvent key = new KeyEvent(child, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_END, KeyEvent.CHAR_UNDEFINED);
                for (KeyListener l : child.getKeyListeners()) {
                    l.keyPressed(key);
                }
                return;
            }
        }
    }

    public void setNextButtonEnabled(boolean enabled) {
        nextEnabled = enabled;
    }

    public void setExitButtonEnabled(boolean enabled) {
        exitEnabled = enabled;
    }

    public Frame getFrame() {
        return null;
    }
}
