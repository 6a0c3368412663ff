package com.zerog.ia.api.pub;

import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The runtime's side of a custom-code call: installer variables, services and localised texts.
 * Every proxy of one run shares the same variable store. A name may be written with or without
 * its $ delimiters; $prop.X$ is the system property X.
 */
public class InstallerProxy {
    /** Bundle holding the texts the plug-ins look up with getValue. */
    private static final String RESOURCES = "com.zerog.ia.api.pub.CustomCodeResources";
    /**
     * Matches $NAME$ with no $ or whitespace inside; "$A$ and $B$" finds A and B, while "$ x$" is
     * left as it is.
     */
    private static final Pattern VARIABLE = Pattern.compile("\\$([^$\\s]+)\\$");

    /**
     * Not copied: proxies built on the same map see each other's writes.
     */
    protected final Map<String, Object> variables;
    protected final Map<Class<?>, Object> services;
    private int progress;

    public InstallerProxy(Map<String, Object> variables, Map<Class<?>, Object> services) {
        this.variables = variables;
        this.services = services;
    }

    /** The proxy the installer hands its actions; it shares the installer's one variable store. */
    public InstallerProxy(com.zerog.ia.installer.Installer theInstaller) {
        // Shares VariableFacade's store; services start empty, so getService gives null here.
        this(com.zerog.ia.installer.util.VariableFacade.getInstance().getVariables(), new java.util.HashMap<Class<?>, Object>());
    }

    /** The folder for the installer's temporary files. */
    public java.io.File getTempDirectory() {
        return new java.io.File(System.getProperty("java.io.tmpdir"));
    }

    /** Progress of the running action, in percent. */
    public void setProgressPercentage(int percent) {
        progress = percent;
    }

    /** The install log so far. */
    public String getLogOutputAsString() {
        return "";
    }

    private static String name(String name) {
        // length > 1 keeps a lone "$" as it is; "$X$" becomes X, and "$$" becomes "".
        if (name.length() > 1 && name.startsWith("$") && name.endsWith("$")) {
            return name.substring(1, name.length() - 1);
        }
        return name;
    }

    /** The value, or null when the variable is unset. */
    public Object getVariable(String name) {
        String key = name(name);
        // prop. names read the system property, never the store, yet setVariable still writes them
        // into the store.
        if (key.startsWith("prop.")) {
            return System.getProperty(key.substring(5));
        }
        return variables.get(key);
    }

    /** Sets the variable and returns its former value. */
    public Object setVariable(String name, Object value) {
        return variables.put(name(name), value);
    }

    /** Replaces each $NAME$ in text by the variable's value; an unset variable gives "". */
    public String substitute(String text) {
        Matcher m = VARIABLE.matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            Object value = getVariable(m.group(1));
            // quoteReplacement keeps $ and \ in values literal, so a value such as "$5" is not
            // read as a group reference.
            m.appendReplacement(out, Matcher.quoteReplacement(value == null ? "" : value.toString()));
        }
        return m.appendTail(out).toString();
    }

    public Object getService(Class<?> type) {
        return services.get(type);
    }

    /** The localised text for key; a null locale means the default texts. */
    public String getValue(String key, Locale locale) {
        // Locale.ROOT stands in for null because getBundle rejects a null locale; a missing key
        // throws MissingResourceException.
        return ResourceBundle.getBundle(RESOURCES, locale == null ? Locale.ROOT : locale).getString(key);
    }

    /** Ends the installation with the given exit code. */
    public void abortInstallation(int code) {
        // Exits the whole JVM at once; code after this call never runs.
        System.exit(code);
    }
}
