package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.FileAction;

import java.io.File;
import java.util.Vector;

import unnamed.LocaleStrings;

/**
 * Installs the update service's agent, which checks the update service for the product: into its
 * destination folder, with a launcher (its MakeExecutable) and shortcuts to it when asked, the
 * update service's library (us.jar, or a custom one) and the XML parser jars it needs; how often
 * it checks, in which language, against which server and for which version of the product.
 */
public class UpdateServiceClient extends FileAction {
    public static final String DISPLAY_NAME = "Update Service Client";
    
    /** The language the agent speaks when no custom one is chosen. */
    public static final String defaultLanguage = "en";
    
    /** The languages offered: the keys of their names (Designer.ZGLocales.*), and their codes. */
    public static final String[][] languages = {
        {"en", "de", "es", "fr", "it", "ja", "ko", "pt_BR", "zh_CN", "zh_TW"},
        {"en", "de", "es", "fr", "it", "ja", "ko", "pt-BR", "zh-CN", "zh-TW"},
    };
    
    /** The folder of the designer's home holding the update service's us.jar (as UpdateFacade finds it) and the jars the agent needs. */
    private static final String LIBRARY_FOLDER = "$IA_HOME$" + File.separator + "isus";
    
    /**
     * The custom values start null, unlike most strings in these actions; each goes with its use
     * flag below.
     */
    private String customVersion;
    
    private boolean useCustomVersion;
    
    private String customIsusUrl;
    
    private boolean useCustomIsusUrl;
    
    private String customIsusLib;
    
    private boolean useCustomIsuslib;
    
    private String customLangage;
    
    private boolean useCustomLanguage;
    
    /**
     * Null until set.
     */
    private String scheduleInterval;
    
    /**
     * A launcher is made unless turned off.
     */
    private boolean isAddLauncher = true;
    
    /**
     * Replaceable through setMakeExecutableAction; setExecLevel writes to whichever launcher is
     * held at the time.
     */
    private MakeExecutable makeExecutableAction = new MakeExecutable();
    
    /**
     * The three jars are final and built once; their getters hand out these same objects.
     */
    private final InstallFile installUsJar = new InstallFile();
    
    private final InstallFile installXercesImpl = new InstallFile();
    
    private final InstallFile installXmlApis = new InstallFile();
    
    /**
     * Final and returned live; shortcuts are added to this vector itself.
     */
    private final Vector shortcutV = new Vector();
    
    public UpdateServiceClient() {
        // The path keeps $IA_HOME$ as written: "$IA_HOME$/isus" where the separator is /.
        installUsJar.setSourcePath(getDefaultLibraryPath());
        // With a name set, the source path above is taken as its folder, as
        // InstallFile.getSourceName shows.
        installUsJar.setSourceName("us.jar");
        installUsJar.setDestinationName("us.jar");
        installXercesImpl.setSourceName("xercesImpl.jar");
        installXercesImpl.setDestinationName("xercesImpl.jar");
        installXmlApis.setSourceName("xml-apis.jar");
        installXmlApis.setDestinationName("xml-apis.jar");
        for (InstallFile aJar : new InstallFile[] {installUsJar, installXercesImpl, installXmlApis}) {
            // Registered as children so the jars are installed with this action.
            addInstallChild(aJar);
        }
    }
    
    /** A string of the designer's bundle. */
    public static String localize(String theKey) {
        return LocaleStrings.get(theKey);
    }
    
    public String getCustomVersion() {
        return customVersion;
    }
    
    public void setCustomVersion(String theVersion) {
        customVersion = theVersion;
    }
    
    public boolean getUseCustomVersion() {
        return useCustomVersion;
    }
    
    public void setUseCustomVersion(boolean theUse) {
        useCustomVersion = theUse;
    }
    
    public String getCustomIsusUrl() {
        return customIsusUrl;
    }
    
    public void setCustomIsusUrl(String theUrl) {
        customIsusUrl = theUrl;
    }
    
    public boolean getUseCustomIsusUrl() {
        return useCustomIsusUrl;
    }
    
    public void setUseCustomIsusUrl(boolean theUse) {
        useCustomIsusUrl = theUse;
    }
    
    /** The path of the custom update service library. */
    public String getCustomIsusLib() {
        return customIsusLib;
    }
    
    public void setCustomIsusLib(String thePath) {
        customIsusLib = thePath;
    }
    
    public boolean getUseCustomIsuslib() {
        return useCustomIsuslib;
    }
    
    public void setUseCustomIsuslib(boolean theUse) {
        useCustomIsuslib = theUse;
    }
    
    /** The code of the custom language (one of languages[1]); null for none chosen. */
    public String getCustomLangage() {
        return customLangage;
    }
    
    public void setCustomLangage(String theCode) {
        customLangage = theCode;
    }
    
    public boolean getUseCustomLanguage() {
        return useCustomLanguage;
    }
    
    public void setUseCustomLanguage(boolean theUse) {
        useCustomLanguage = theUse;
    }
    
    /** How often the agent checks for updates. */
    public String getScheduleInterval() {
        return scheduleInterval;
    }
    
    public void setScheduleInterval(String theInterval) {
        scheduleInterval = theInterval;
    }
    
    /** Whether a launcher of the agent is made. */
    public boolean getIsAddLauncher() {
        return isAddLauncher;
    }
    
    public void setIsAddLauncher(boolean theAdd) {
        isAddLauncher = theAdd;
    }
    
    /** The launcher's execution level (0 as invoker, 1 highest available, 2 administrator). */
    public void setExecLevel(int theLevel) {
        // Goes to the launcher held now; a later setMakeExecutableAction replaces it, level and
        // all.
        makeExecutableAction.setExecLevel(theLevel);
    }
    
    public MakeExecutable getMakeExecutableAction() {
        return makeExecutableAction;
    }
    
    public void setMakeExecutableAction(MakeExecutable theAction) {
        makeExecutableAction = theAction;
    }
    
    /** The shortcuts made to the agent in its editor. */
    public Vector getShortcutV() {
        return shortcutV;
    }
    
    public String getDefaultLibraryPath() {
        // The same folder holds us.jar and the XML parser jars.
        return LIBRARY_FOLDER;
    }
    
    public String getXercesSourcePath() {
        return LIBRARY_FOLDER;
    }
    
    public InstallFile getInstallUsJar() {
        return installUsJar;
    }
    
    public InstallFile getInstallXercesImpl() {
        return installXercesImpl;
    }
    
    public InstallFile getInstallXmlApis() {
        return installXmlApis;
    }
}
