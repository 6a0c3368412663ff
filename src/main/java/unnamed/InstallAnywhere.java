/*
 * Starts the designer. main sets up locale, licensing and platform support in a fixed order, then
 * decides from the arguments whether the run is console-only. It then hands the arguments to
 * processArgs, which opens the wizard or advanced designer, runs a command-line build, or prints
 * usage or version and exits. The static helpOnly flag, set once in main, is read by the later
 * steps, which skip dialogs, GUI set-up and icon loading when it is true. Registration, edition
 * and evaluation checks can end the process before any project opens.
 */
package unnamed;

import com.apple.mrj.MRJFileUtils;
import com.apple.mrj.MRJOSType;
import com.zerog.ia.designer.update.InstrumentationNagDialog;
import com.zerog.ia.designer.update.UpdateFacade;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.util.IAStatement;
import com.zerog.ia.installer.util.Preferences;
import com.zerog.ia.installer.util.ZGPathManager;
import com.zerog.util.BuildType;

import java.awt.Toolkit;
import java.beans.Beans;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Locale;

public class InstallAnywhere {
    /**
     * Both log names are relative, so the redirected logs are created in the process's working
     * directory.
     */
    private static String errorLogName = "ia_errlog.txt";
    
    private static String outLogName = "ia_outlog.txt";
    
    /**
     * True for console runs (build, help, version); main sets it before anything reads it.
     */
    private static boolean helpOnly = false;
    
    static {
        // Design time is set as soon as the class loads, before main runs.
        Beans.setDesignTime(true);
    }
    
    public static boolean isHelpOnly() {
        return helpOnly;
    }
    
    /**
     * Dispatches on the first argument only; each handled branch returns or exits. Falling out of
     * the first if-chain means arg[0] matched none of the known options.
     */
    private static void processArgs(String[] arg) {
        String[] aNew_args = new String[arg.length];
        // Double quotes are stripped from every argument, so "a b.iap" with its quotes arrives as
        // a b.iap.
        for (int aI = 0; aI < arg.length; aI++) {
            aNew_args[aI] = SystemInfo.stripChar(arg[aI], '\"');
        }
        arg = aNew_args;
        Preferences aPrefs = Preferences.getInstance();
        if (arg.length > 0) {
            // -w opens the named project in the wizard designer, or a new project when no name
            // follows; -a below does the same in the advanced designer.
            if (arg[0].equals("-w") || arg[0].equals("/w")) {
                printHeader(System.err, arg);
                ZGPathManager.getInstance().initialize();
                if (arg.length > 1) {
                    WizardDesigner.openProject(arg[1]);
                    return;
                } else {
                    WizardDesigner.openNewProject();
                    return;
                }
            }
            if (arg[0].equals("-a") || arg[0].equals("/a")) {
                printHeader(System.err, arg);
                ZGPathManager.getInstance().initialize();
                if (arg.length > 1) {
                    AdvancedDesigner.openProject(arg[1]);
                    return;
                } else {
                    AdvancedDesigner.openNewProject();
                    return;
                }
            }
            if ("-?".equals(arg[0]) || "/?".equals(arg[0]) || "-help".equals(arg[0]) || "/help".equals(arg[0])) {
                UsagePrinter.printUsage(System.err);
                System.exit(0);
                return;
            } else if (arg[0].equals("-b") || arg[0].equals("/b")) {
                if (arg.length > 1) {
                    if ("-?".equals(arg[1]) || "/?".equals(arg[1]) || "-help".equals(arg[1]) || "/help".equals(arg[1])) {
                        UsagePrinter.printBuildUsage(System.err);
                        System.exit(0);
                        return;
                    } else if ("-v".equals(arg[1]) || "/v".equals(arg[1]) || "-version".equals(arg[1]) || "/version".equals(arg[1])) {
                        printVersion();
                        System.exit(0);
                        return;
                    }
                }
                printHeader(System.err, arg);
                // The build path initializes the path manager with false, unlike the GUI paths,
                // which call the no-argument form.
                ZGPathManager.getInstance().initialize(false);
                SystemInfo.setConsoleMode(true);
                CommandLineBuilder.build(arg);
                System.exit(0);
                return;
            } else if ("-v".equals(arg[0]) || "/v".equals(arg[0]) || "-version".equals(arg[0]) || "/version".equals(arg[0])) {
                printVersion();
                System.exit(0);
                return;
            }
        } else if (aPrefs.getBoolean("designer.gui.startup.is.wizard", true)) {
            printHeader(System.err, arg);
            ZGPathManager.getInstance().initialize();
            WizardDesigner.openNewProject();
            return;
        } else {
            printHeader(System.err, arg);
            ZGPathManager.getInstance().initialize();
            AdvancedDesigner.openNewProject();
            return;
        }
        // An unmatched argument starting with '-', or exactly "/", is rejected with usage text.
        // Other slash-prefixed text such as "/home/me/p.iap" falls through and is opened as a
        // project file.
        if (arg[0].startsWith("-") || arg[0].equals("/")) {
            System.err.println("InstallAnywhere: " + arg[0] + " is not a valid option or project file.");
            UsagePrinter.printSeparator(System.err);
            UsagePrinter.printUsage(System.err);
            System.exit(0);
            return;
        }
        // arg[0] is taken as a project path and opened in whichever designer the preference
        // selects.
        printHeader(System.err, arg);
        ZGPathManager.getInstance().initialize();
        if (aPrefs.getBoolean("designer.gui.startup.is.wizard", true)) {
            WizardDesigner.openProject(arg[0]);
        } else {
            AdvancedDesigner.openProject(arg[0]);
        }
    }
    
    private static void printVersion() {
        System.out.println(ProductInfo.getProductName());
        System.out.println("Version: " + ProductInfo.getVersion());
        System.out.println("Build: " + AdvancedDesigner.getBuildNumber());
    }
    
    /**
     * Removes only the first exact match, plus the next element when includeParameter is set and
     * one exists. For example, removing "-x" with its parameter from [-x, en, -b, p] gives start
     * 0, end 1, a new length of 2 and the result [-b, p]. When the match is the last element, only
     * it is removed. With no match, the same array object is returned rather than a copy.
     */
    public static String[] removeArgument(String[] theCompleteArgs, String theArgument, boolean includeParameter) {
        int aNumArgs = theCompleteArgs.length;
        for (int aI = 0; aI < aNumArgs; aI++) {
            if (theCompleteArgs[aI].equals(theArgument)) {
                int aStartIndex = aI;
                int aEndIndex = aI;
                if (includeParameter && aI + 1 < aNumArgs) {
                    aEndIndex++;
                }
                // The new length is the old length minus the one or two removed elements.
                String[] aNewArgs = new String[aNumArgs - ((aEndIndex - aStartIndex) + 1)];
                if (aStartIndex > 0) {
                    System.arraycopy(theCompleteArgs, 0, aNewArgs, 0, aStartIndex);
                }
                if (aEndIndex < aNumArgs - 1) {
                    // Copies the elements after aEndIndex into the gap; aNumArgs - aEndIndex - 1
                    // is how many follow it.
                    System.arraycopy(theCompleteArgs, aEndIndex + 1, aNewArgs, aStartIndex, (aNumArgs - aEndIndex) - 1);
                }
                return aNewArgs;
            }
        }
        return theCompleteArgs;
    }
    
    /**
     * The locale is parsed from the raw arguments and set before the strings initialize, so every
     * later message and dialog uses it.
     */
    public static void main(String[] args) {
        StartupManager.getInstance().start();
        Beans.setDesignTime(true);
        LicenseInfo.isLicensed();
        LocaleStrings.setLocale(LocaleArguments.parseLocale(args));
        LocaleStrings.initialize();
        UILocale.setLocale(LocaleStrings.getLocale());
        ZGPathManager.getInstance().initialize();
        // The locale option and its value are dropped so that commands are found at index 0, both
        // below and in processArgs.
        String[] newArgs = removeArgument(args, LocaleArguments.localeOption, true);
        // A build flag first, or a help or version flag at index 0 or 1, marks the run as
        // console-only; e.g. [-b, -?] and [-?] both qualify. Only a GUI run loads the AWT toolkit
        // here.
        if (newArgs.length > 0 && ("-b".equals(newArgs[0]) || "/b".equals(newArgs[0]) || "/?".equals(newArgs[0]) || (newArgs.length > 1 && "/?".equals(newArgs[1])) || "-?".equals(newArgs[0]) || (newArgs.length > 1 && "-?".equals(newArgs[1])) || "/help".equals(newArgs[0]) || (newArgs.length > 1 && "/help".equals(newArgs[1])) || "-help".equals(newArgs[0]) || (newArgs.length > 1 && "-help".equals(newArgs[1])) || "/v".equals(newArgs[0]) || (newArgs.length > 1 && "/v".equals(newArgs[1])) || "-v".equals(newArgs[0]) || (newArgs.length > 1 && "-v".equals(newArgs[1])) || "/version".equals(newArgs[0]) || (newArgs.length > 1 && "/version".equals(newArgs[1])) || "-version".equals(newArgs[0]) || (newArgs.length > 1 && "-version".equals(newArgs[1])))) {
            helpOnly = true;
            SystemInfo.setConsoleMode(true);
        } else {
            Toolkit.getDefaultToolkit();
        }
        boolean aBuilding = false;
        if (newArgs.length > 0) {
            if ("-b".equals(newArgs[0]) || "/b".equals(newArgs[0])) {
                aBuilding = true;
            }
            // Registration is accepted as "-b -register serial" or "-register serial", and either
            // way the process ends here. It exits with 0 and no registration when the release
            // character is not '0', exits with 0 after registering when a serial follows, and
            // exits with -1 when the serial is missing.
            if (aBuilding && newArgs.length > 1 && ("-register".equals(newArgs[1]) || "/register".equals(newArgs[1]))) {
                if (BuildType.getReleaseChar() != '0') {
                    ConsoleOutput.err.println("Cannot register beta build.");
                    System.exit(0);
                } else if (newArgs.length > 2) {
                    SerialRegistration.register(newArgs[2] != null ? newArgs[2] : "");
                    System.exit(0);
                } else {
                    ConsoleOutput.err.println("Must specify serial number with -register option");
                    System.exit(-1);
                }
            } else if ("-register".equals(newArgs[0]) || "/register".equals(newArgs[0])) {
                if (BuildType.getReleaseChar() != '0') {
                    ConsoleOutput.err.println("Cannot register beta build.");
                    System.exit(0);
                } else if (newArgs.length > 1) {
                    SerialRegistration.register(newArgs[1] != null ? newArgs[1] : "");
                    System.exit(0);
                } else {
                    ConsoleOutput.err.println("Must specify serial number with -register option");
                    System.exit(-1);
                }
            }
        }
        HandlerRegistry.setHandler(new DesignerHandler());
        if (SystemInfo.isWindows) {
            try {
                // On Windows, native libraries load before any GUI work. An unsupported-platform
                // error with code 2 reports Win64 on the console or in an alert, depending on
                // helpOnly, and exits with -1; any other code is rethrown.
                NativeLoader.getInstance().loadLibraries();
            } catch (NativeSupport.UnsupportedPlatformException e) {
                switch (e.errorCode) {
                    case 2:
                        if (helpOnly) {
                            ConsoleOutput.err.println("Win64 not supported");
                        } else {
                            AlertFactory.createAlert("Win64 not supported", "The author of the package you are installing did not include support for this platform.").show();
                        }
                        System.exit(-1);
                        break;
                    default:
                        throw e;
                }
            }
        }
        DesignerMode.setEnabled(true);
        // Console runs check the evaluation period. An unlicensed copy with zero or fewer days
        // left saves the registration state, prints the expiry notice and exits with -1. A
        // corrupted registration also exits with -1.
        if (isHelpOnly()) {
            try {
                RegistrationManager aRegMan = RegistrationManager.getInstance();
                if (!LicenseInfo.isLicensed() && aRegMan.getDaysRemaining() <= 0) {
                    aRegMan.save();
                    ConsoleOutput.out.println(LocaleStrings.getString("Designer.EvaluationNotice.Expired") + ".");
                    System.exit(-1);
                }
                aRegMan.save();
            } catch (CorruptedRegistrationException aCorrupted) {
                ConsoleOutput.out.println(LocaleStrings.getString("Designer.EvaluationNotice.IncompleteInstall") + " " + ProductInfo.getProductName() + " " + LocaleStrings.getString("Designer.EvaluationNotice.Evaluation") + ".");
                System.exit(-1);
            }
        } else {
            try {
                // Any failure in GUI set-up is swallowed, so start-up continues.
                GuiUtil.initialize();
            } catch (Throwable th) {
            }
        }
        // A build-only license may run only from the console, and a collaboration-only license
        // cannot run at all; both end through exitWithMessage.
        checkBuildOnly();
        checkCollaboration();
        Installer.getKeyInfo(LicenseInfo.isLicensed());
        if (SystemInfo.isMac) {
            try {
                // Sets the default file type and creator codes for files this process writes on
                // the Mac; a failure is only printed.
                MRJFileUtils.setDefaultFileType(new MRJOSType("BIN "));
                MRJFileUtils.setDefaultFileCreator(new MRJOSType("0Gia"));
            } catch (Exception aEx) {
                aEx.printStackTrace();
            }
        }
        // Send output to log files unless started through LAX or with LAX debugging on
        if (SystemInfo.getProperty("lax.main.class") == null && !"true".equals(System.getProperty("lax.debug.all"))) {
            // From here on, System.out and System.err write to the two files, so the header
            // printed by processArgs and any version text go there instead of the console.
            redirectLogs(errorLogName, outLogName);
        }
        if (SystemInfo.isMacOSX && !helpOnly) {
            // Only a Java version string beginning "1.3.0" triggers the warning. Button 1 (quit)
            // exits with 0, and button 2 continues start-up.
            if (SystemInfo.javaVersion.startsWith("1.3.0")) {
                IAStatement aStatement = new IAStatement(LocaleStrings.getString("Designer.InstallAnywhere.vmStatement"));
                aStatement.replaceVariable("#OS_VERSION#", System.getProperty("os.version"));
                AlertDialog aAlert = new AlertDialog(LocaleStrings.getString("Designer.InstallAnywhere.unsupportedJVM"), aStatement.toString());
                aAlert.setDefaultButtonLabel(LocaleStrings.getString("Designer.Customizer.quit"));
                aAlert.setCancelButtonVisible(true);
                aAlert.setCancelButtonLabel(LocaleStrings.getString("Designer.Customizer.continue"));
                aAlert.show();
                if (aAlert.getLastButtonPressed() == 1) {
                    System.exit(0);
                } else if (aAlert.getLastButtonPressed() == 2) {
                }
            }
            MacOSXSupport.initialize();
        }
        preloadIcons();
        // Locale.ENGLISH keeps the recorded name independent of the UI language, e.g. a German UI
        // is stored as "German".
        UpdateFacade.getInstance().setValue("IA Designer", "Locale", LocaleStrings.getLocale().getDisplayName(Locale.ENGLISH));
        UpdateFacade.getInstance().setValue("IA Designer", "LicenseMode", LicenseInfo.isLicensed() ? "Licensed" : "Eval");
        // processArgs may exit the process; the update check below runs only if it returns.
        processArgs(newArgs);
        // With the designer open: the update check the preference asks for, and the usage-data question when due.
        if (!isHelpOnly()) {
            UpdateFacade.getInstance().startBackgroundCheck();
            if (InstrumentationNagDialog.shouldShowNag()) {
                new InstrumentationNagDialog(null).show();
            }
        }
    }
    
    /**
     * Skipped in console runs, where a build-only license is allowed to proceed.
     */
    private static void checkBuildOnly() {
        if (!isHelpOnly()) {
            if (LicenseInfo.isBuildOnly()) {
                exitWithMessage(LocaleStrings.getString("Designer.InstallAnywhere.cmdBuildOnly"));
            }
        }
    }
    
    private static void checkCollaboration() {
        if (LicenseInfo.isCollaborationOnly()) {
            exitWithMessage(LocaleStrings.getString("Designer.InstallAnywhere.collaborationOnly"));
        }
    }
    
    /**
     * Always ends the process with -1. In GUI runs it first shows a blocking yes/no alert, and yes
     * (button 1) opens registration. Any error from the dialog is swallowed, so the exit still
     * happens.
     */
    private static void exitWithMessage(String theMessage) {
        ConsoleOutput.out.println(theMessage);
        if (!isHelpOnly()) {
            try {
                AlertDialog aAlert = new AlertDialog(LocaleStrings.getString("Designer.InstallAnywhere.iaEditionInfo"), theMessage + "\n\n" + LocaleStrings.getString("Designer.InstallAnywhere.registerForDesigner"));
                aAlert.setAlertLevel(2);
                aAlert.setBlocking(true);
                aAlert.setDefaultButtonLabel(LocaleStrings.getString("Designer.Customizer.yes"));
                aAlert.setCancelButtonVisible(true);
                aAlert.setCancelButtonLabel(LocaleStrings.getString("Designer.Customizer.no"));
                aAlert.setVisible(true);
                if (aAlert.getLastButtonPressed() == 1) {
                    RegistrationLauncher.openRegistration(null, null);
                }
            } catch (Throwable th) {
            }
        }
        System.exit(-1);
    }
    
    /**
     * The two streams are replaced one after the other. If the error log cannot be opened after
     * the output log was, only System.out stays redirected, and the failure note goes to the
     * unchanged System.err.
     */
    private static void redirectLogs(String theErrLog, String theOutLog) {
        try {
            System.setOut(new PrintStream(new FileOutputStream(theOutLog)));
            System.setErr(new PrintStream(new FileOutputStream(theErrLog)));
        } catch (Exception ex) {
            System.err.println("InstallAnywhere: Couldn't create debug log.");
        }
    }
    
    /**
     * Prints a separator, the product name, version and build, then the system details together
     * with the given arguments.
     */
    public static void printHeader(PrintStream out, String[] args) {
        out.println("__________________________________________________________________________");
        out.println();
        out.println(ProductInfo.getProductName());
        out.println("Version: " + ProductInfo.getVersion());
        out.println("Build: " + AdvancedDesigner.getBuildNumber());
        SystemInfo.printSystemInfo(out, args);
    }
    
    /**
     * Loads the images on a separate named thread so start-up does not wait for them, and skips
     * loading in console runs. The folder and navigation icons differ for Mac OS X, Windows and
     * other systems.
     */
    public static void preloadIcons() {
        if (!isHelpOnly()) {
            Thread aThread = new Thread() {
                public void run() {
                    GuiUtil.preloadImage("com/zerog/ia/installer/images/file.png");
                    if (SystemInfo.isMacOSX) {
                        GuiUtil.preloadImage("com/zerog/ia/designer/images/folderGhostX.png");
                        GuiUtil.preloadImage("com/zerog/ia/designer/images/folderX.png");
                    } else {
                        GuiUtil.preloadImage("com/zerog/ia/designer/images/folderGhost.png");
                        GuiUtil.preloadImage("com/zerog/ia/designer/images/folder.png");
                    }
                    GuiUtil.preloadImage("com/zerog/ia/designer/images/emptyIcon16.png");
                    if (SystemInfo.isMacOSX) {
                        GuiUtil.preloadImage("com/zerog/ia/designer/images/macosx/computer.png");
                        GuiUtil.preloadImage("com/zerog/ia/designer/images/macosx/upFolder.png");
                        GuiUtil.preloadImage("com/zerog/ia/designer/images/macosx/inFolder.png");
                        GuiUtil.preloadImage("com/zerog/ia/designer/images/macosx/homeFolder.png");
                        GuiUtil.preloadImage("com/zerog/ia/designer/images/macosx/goText.png");
                    } else if (SystemInfo.isWindows) {
                        GuiUtil.preloadImage("com/zerog/ia/designer/images/win/inFolder.png");
                    } else {
                        GuiUtil.preloadImage("com/zerog/ia/designer/images/metal/inFolder.png");
                    }
                    GuiUtil.preloadImage("com/zerog/ia/designer/images/actions/panelIcon.png");
                    GuiUtil.preloadImage("com/zerog/ia/designer/images/actions/consoleIcon.png");
                    GuiUtil.preloadImage("com/zerog/ia/designer/images/actions/CreateShortcut.png");
                    GuiUtil.preloadImage("com/zerog/ia/designer/images/actions/ExpandFile.png");
                    GuiUtil.preloadImage("com/zerog/ia/designer/images/actions/uninstallerIcon.png");
                    GuiUtil.preloadImage("com/zerog/ia/designer/images/actions/Comment.png");
                    GuiUtil.preloadImage("com/zerog/ia/designer/images/createExeAction.png");
                    GuiUtil.preloadImage("com/zerog/ia/designer/images/tabDown.png");
                    GuiUtil.preloadImage("com/zerog/ia/designer/images/tabDownIn.png");
                    GuiUtil.preloadImage("com/zerog/ia/designer/images/tabDownMid.png");
                    GuiUtil.preloadImage("com/zerog/ia/designer/images/tabOver.png");
                    GuiUtil.preloadImage("com/zerog/ia/designer/images/tabOverIn.png");
                    GuiUtil.preloadImage("com/zerog/ia/designer/images/tabOverMid.png");
                    GuiUtil.preloadImage("com/zerog/ia/designer/images/tabUp.png");
                    GuiUtil.preloadImage("com/zerog/ia/designer/images/tabUpIn.png");
                    GuiUtil.preloadImage("com/zerog/ia/designer/images/tabUpMid.png");
                }
            };
            aThread.setName("Icon Preloader");
            aThread.start();
        }
    }
}
