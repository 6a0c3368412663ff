/*
 * Stores the project's build choices as string properties: every accessor prefixes its short key
 * with PREFIX and goes through getFlag and setFlag for booleans or getText and setText for text,
 * while a few getters read with a default instead. Being a Properties, the whole set loads and
 * saves with the inherited load and store, and no accessor here reads a key without the prefix. A
 * getter and setter pair share one key, so a value set is the value got, except that a null text
 * removes the key and a defaulted getter then returns its default. Some setters have no getter
 * here, and some getters no setter.
 */
package com.zerog.ia.designer.build;

import java.util.Properties;

/**
 * A project's legacy build settings, kept as properties under com.zerog.ia.build.* keys (the keys
 * a build properties file uses: platform.&lt;name&gt;.novm and .vm, vmpack.&lt;name&gt;.path,
 * options.output.merge, ...). Booleans are "true" or "false"; a missing one is false.
 */
public class BuildSettings extends Properties {
    /**
     * Prepended to every key: setWantWindows(true) stores
     * com.zerog.ia.build.platform.windows.vm=true.
     */
    private static final String PREFIX = "com.zerog.ia.build.";
    
    /**
     * Boolean.valueOf ignores case, so TRUE and True read as true; a missing key, any other text,
     * or a non-String value put through the inherited Map methods (getProperty then returns null)
     * reads as false.
     */
    private boolean getFlag(String theKey) {
        return Boolean.valueOf(getProperty(PREFIX + theKey)).booleanValue();
    }
    
    /**
     * Always writes lower-case true or false, so a flag once set stays present even when false,
     * unlike an absent key.
     */
    private void setFlag(String theKey, boolean theValue) {
        setProperty(PREFIX + theKey, String.valueOf(theValue));
    }
    
    /**
     * Null when the key is absent; no default is applied here.
     */
    private String getText(String theKey) {
        return getProperty(PREFIX + theKey);
    }
    
    private void setText(String theKey, String theValue) {
        // Null removes the key rather than storing it, since a Properties table rejects null
        // values; a getter with a default then falls back to it.
        if (theValue == null) {
            remove(PREFIX + theKey);
        } else {
            setProperty(PREFIX + theKey, theValue);
        }
    }
    
    /**
     * Each platform's novm and vm flags are read independently, so both may be true at once.
     */
    public boolean getWantWindowsNoVM() {
        return getFlag("platform.windows.novm");
    }
    
    public void setWantWindowsNoVM(boolean theValue) {
        setFlag("platform.windows.novm", theValue);
    }
    
    public boolean getWantWindows() {
        return getFlag("platform.windows.vm");
    }
    
    public void setWantWindows(boolean theValue) {
        setFlag("platform.windows.vm", theValue);
    }
    
    public boolean getWantAIXNoVM() {
        return getFlag("platform.aix.novm");
    }
    
    public void setWantAIXNoVM(boolean theValue) {
        setFlag("platform.aix.novm", theValue);
    }
    
    public boolean getWantAIX() {
        return getFlag("platform.aix.vm");
    }
    
    public void setWantAIX(boolean theValue) {
        setFlag("platform.aix.vm", theValue);
    }
    
    /**
     * Unix has only the novm flag among these accessors.
     */
    public boolean getWantUnixNoVM() {
        return getFlag("platform.unix.novm");
    }
    
    public void setWantUnixNoVM(boolean theValue) {
        setFlag("platform.unix.novm", theValue);
    }
    
    public boolean getWantHpUxNoVM() {
        return getFlag("platform.hpux.novm");
    }
    
    public void setWantHpUxNoVM(boolean theValue) {
        setFlag("platform.hpux.novm", theValue);
    }
    
    public boolean getWantHpUx() {
        return getFlag("platform.hpux.vm");
    }
    
    public void setWantHpUx(boolean theValue) {
        setFlag("platform.hpux.vm", theValue);
    }
    
    public boolean getWantLinuxNoVM() {
        return getFlag("platform.linux.novm");
    }
    
    public void setWantLinuxNoVM(boolean theValue) {
        setFlag("platform.linux.novm", theValue);
    }
    
    public boolean getWantLinux() {
        return getFlag("platform.linux.vm");
    }
    
    public void setWantLinux(boolean theValue) {
        setFlag("platform.linux.vm", theValue);
    }
    
    /**
     * Mac OS X likewise has only a novm flag here.
     */
    public boolean getWantMacOSXNoVM() {
        return getFlag("platform.macosx.novm");
    }
    
    public void setWantMacOSXNoVM(boolean theValue) {
        setFlag("platform.macosx.novm", theValue);
    }
    
    /**
     * Pure Java reads the java platform's novm key; no vm key for it exists in this class.
     */
    public boolean getWantPureJava() {
        return getFlag("platform.java.novm");
    }
    
    public void setWantPureJava(boolean theValue) {
        setFlag("platform.java.novm", theValue);
    }
    
    public boolean getWantSolarisNoVM() {
        return getFlag("platform.solaris.novm");
    }
    
    public void setWantSolarisNoVM(boolean theValue) {
        setFlag("platform.solaris.novm", theValue);
    }
    
    public boolean getWantSolaris() {
        return getFlag("platform.solaris.vm");
    }
    
    public void setWantSolaris(boolean theValue) {
        setFlag("platform.solaris.vm", theValue);
    }
    
    /**
     * These flags go with the name kept through setNamedUnixPlatformName.
     */
    public boolean getWantNamedUnixNoVM() {
        return getFlag("platform.named_unix.novm");
    }
    
    public void setWantNamedUnixNoVM(boolean theValue) {
        setFlag("platform.named_unix.novm", theValue);
    }
    
    public boolean getWantNamedUnixVM() {
        return getFlag("platform.named_unix.vm");
    }
    
    public void setWantNamedUnixVM(boolean theValue) {
        setFlag("platform.named_unix.vm", theValue);
    }
    
    /**
     * The three output kinds, merge, web and cdrom, each have an options.optimize flag further
     * down; the two sets are stored apart and set independently.
     */
    public boolean getWantMerge() {
        return getFlag("options.output.merge");
    }
    
    public void setWantMerge(boolean theValue) {
        setFlag("options.output.merge", theValue);
    }
    
    public boolean getWantWeb() {
        return getFlag("options.output.web");
    }
    
    public void setWantWeb(boolean theValue) {
        setFlag("options.output.web", theValue);
    }
    
    public boolean getWantCdRom() {
        return getFlag("options.output.cdrom");
    }
    
    public void setWantCdRom(boolean theValue) {
        setFlag("options.output.cdrom", theValue);
    }
    
    public boolean getWantOptimizationByPlatformWeb() {
        return getFlag("options.optimize.web");
    }
    
    public void setWantOptimizationByPlatformWeb(boolean theValue) {
        setFlag("options.optimize.web", theValue);
    }
    
    public boolean getWantOptimizationByPlatformCdRom() {
        return getFlag("options.optimize.cdrom");
    }
    
    public void setWantOptimizationByPlatformCdRom(boolean theValue) {
        setFlag("options.optimize.cdrom", theValue);
    }
    
    public boolean getWantOptimizationByPlatformMerge() {
        return getFlag("options.optimize.merge");
    }
    
    public void setWantOptimizationByPlatformMerge(boolean theValue) {
        setFlag("options.optimize.merge", theValue);
    }
    
    /**
     * VM pack paths are plain text: null when unset, and setting null removes the path.
     */
    public String getPathToWin32VMPack() {
        return getText("vmpack.windows.path");
    }
    
    public void setPathToWin32VMPack(String theValue) {
        setText("vmpack.windows.path", theValue);
    }
    
    public String getPathToAIXVMPack() {
        return getText("vmpack.aix.path");
    }
    
    public void setPathToAIXVMPack(String theValue) {
        setText("vmpack.aix.path", theValue);
    }
    
    public String getPathToHpUxVMPack() {
        return getText("vmpack.hpux.path");
    }
    
    public void setPathToHpUxVMPack(String theValue) {
        setText("vmpack.hpux.path", theValue);
    }
    
    public String getPathToLinuxVMPack() {
        return getText("vmpack.linux.path");
    }
    
    public void setPathToLinuxVMPack(String theValue) {
        setText("vmpack.linux.path", theValue);
    }
    
    public String getPathToSolarisVMPack() {
        return getText("vmpack.solaris.path");
    }
    
    public void setPathToSolarisVMPack(String theValue) {
        setText("vmpack.solaris.path", theValue);
    }
    
    public String getPathToUnixVMPack() {
        return getText("vmpack.unix.path");
    }
    
    public void setPathToUnixVMPack(String theValue) {
        setText("vmpack.unix.path", theValue);
    }
    
    public String getNamedUnixPlatformName() {
        return getText("platform.named_unix.name");
    }
    
    public void setNamedUnixPlatformName(String theValue) {
        setText("platform.named_unix.name", theValue);
    }
    
    public String getBuildOutputLocation() {
        return getText("options.output.location");
    }
    
    public void setBuildOutputLocation(String theValue) {
        setText("options.output.location", theValue);
    }
    
    /**
     * Reads with getProperty's default, so an unset or removed mode gives GUI; setting null
     * through setText removes the key and GUI returns.
     */
    public String getDefaultWindowsUIMode() {
        return getProperty(PREFIX + "options.ui.windows", "GUI");
    }
    
    public void setDefaultWindowsUIMode(String theValue) {
        setText("options.ui.windows", theValue);
    }
    
    public String getDefaultUnixUIMode() {
        return getProperty(PREFIX + "options.ui.unix", "GUI");
    }
    
    public void setDefaultUnixUIMode(String theValue) {
        setText("options.ui.unix", theValue);
    }
    
    /**
     * Auto clean is written only; no getter here reads the key back.
     */
    public void setAutoCleanComponentsOnBuild(boolean theValue) {
        setFlag("options.autoclean", theValue);
    }
    
    public void setAutoPopulateLabelsOnSave(boolean theValue) {
        setFlag("options.autopopulate", theValue);
    }
    
    public void setMergeReadOnly(boolean theValue) {
        setFlag("options.merge.readonly", theValue);
    }
    
    /**
     * The imported flag is likewise written only in this class.
     */
    public void setProjectHasImportedToBuildConfiguration(boolean theValue) {
        setFlag("imported", theValue);
    }
    
    public void setWantAuthenticationMacOSX(boolean theValue) {
        setFlag("macosx.authentication", theValue);
    }
    
    public void setWantAuthenticationMacOSXShowGUI(boolean theValue) {
        setFlag("macosx.authentication.gui", theValue);
    }
    
    /**
     * Heap sizes are stored as the given text, such as 64m; null removes the key so the getter's
     * default returns.
     */
    public void setMaxHeapSize(String theValue) {
        setText("installer.heap.max", theValue);
    }
    
    public void setMinHeapSize(String theValue) {
        setText("installer.heap.initial", theValue);
    }
    
    public void setStderrRedirect(String theValue) {
        setText("installer.stderr", theValue);
    }
    
    public void setStdoutRedirect(String theValue) {
        setText("installer.stdout", theValue);
    }
    
    /**
     * The valid VM list is stored as given; nothing in this class reads it back.
     */
    public void setValidVMList(String theValue) {
        setText("installer.vms", theValue);
    }
    
    public void setWebPageLanguage(String theValue) {
        setText("options.web.language", theValue);
    }
    
    public boolean getWantAuthenticationMacOSX() {
        return getFlag("macosx.authentication");
    }
    
    public boolean getWantAuthenticationMacOSXShowGUI() {
        return getFlag("macosx.authentication.gui");
    }
    
    /** The installer's initial heap size; 16m when not set. */
    public String getMinHeapSize() {
        return getProperty(PREFIX + "installer.heap.initial", "16m");
    }
    
    /** The installer's maximum heap size; 48m when not set. */
    public String getMaxHeapSize() {
        return getProperty(PREFIX + "installer.heap.max", "48m");
    }
    
    public String getStderrRedirect() {
        return getText("installer.stderr");
    }
    
    public String getStdoutRedirect() {
        return getText("installer.stdout");
    }
    
    /** Further VM arguments of the installer, blank separated; none when not set. */
    public String getOptionalInstallerArguments() {
        // Unlike getText, an unset key gives the empty string here, never null.
        return getProperty(PREFIX + "installer.arguments", "");
    }
    
    /** The address an installer built for debugging connects its debugger to; none when not set. */
    public String getInstallerRemoteDebugger() {
        return getProperty(PREFIX + "installer.debugger", "");
    }
    
    /** The Java versions a Mac OS X installer runs on; 1.4+ when not set. */
    public String getMacOSXPlatformVMVersion() {
        return getProperty(PREFIX + "macosx.vm.version", "1.4+");
    }
    
    public boolean getUseWindowsConsoleLauncher() {
        return getFlag("windows.console.launcher");
    }
    
    /** The rights a Windows installer asks for: 0 none, 1 the highest available, 2 administrator. */
    public int getWindowsVistaExecLevel() {
        // The text is trimmed before parsing, so " 2 " gives 2; an unset key gives 0, and text
        // that is not a whole number throws NumberFormatException.
        return Integer.parseInt(getProperty(PREFIX + "windows.vista.execlevel", "0").trim());
    }
    
    /**
     * No setter here; the flag stays false until the key arrives some other way, such as loading a
     * file.
     */
    public boolean getWindows64Support() {
        return getFlag("windows.64bit");
    }
    
    public boolean getRequiresServiceSupport() {
        return getFlag("options.service.support");
    }
    
    public void setRequiresServiceSupport(boolean theValue) {
        setFlag("options.service.support", theValue);
    }
    
    public void setUseWindowsConsoleLauncher(boolean theValue) {
        setFlag("windows.console.launcher", theValue);
    }
    
    /**
     * Stored as decimal text through setText, so setWindowsVistaExecLevel(2) writes "2", which
     * getWindowsVistaExecLevel parses back to 2.
     */
    public void setWindowsVistaExecLevel(int theValue) {
        setText("windows.vista.execlevel", String.valueOf(theValue));
    }
    
    /**
     * Reads the key setMergeReadOnly writes; false when absent.
     */
    public boolean getMergeReadOnly() {
        return getFlag("options.merge.readonly");
    }
    
    public String getWebPageLanguage() {
        return getText("options.web.language");
    }
    
    /**
     * Reads the key setAutoPopulateLabelsOnSave writes; false until it is set to true.
     */
    public boolean getAutoPopulateLabelsOnSave() {
        return getFlag("options.autopopulate");
    }
}
