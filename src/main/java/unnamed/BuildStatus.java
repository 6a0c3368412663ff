package unnamed;

import com.zerog.ia.designer.build.BuildConfiguration;
import com.zerog.ia.designer.build.BuildTarget;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.util.IAStatement;
import com.zerog.ia.script.ScriptIO;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Vector;

/**
 * The result of a build from the designer's windows: the command-line build's messages and exit
 * code (result code 1 when it succeeded), and the installers found in the output folder.
 */
public class BuildStatus implements ZeroGLauncherFinder {
    public static final int INSTALLER_WRITE_ERROR = 401;
    
    public static final int PROPERTY_FILE_WRITE_ERROR = 402;
    
    /**
     * Static, so one code and message are shared by every BuildStatus; the setters below are not
     * tied to any one build.
     */
    private static int errorCode;
    
    private static String errorMessage;
    
    private int status;
    
    private int resultCode;
    
    private String messages = "";
    
    private File outputFolder;
    
    /**
     * Saves the project to its file if it has changes, runs the command-line build on the file
     * and appends its messages to the build log. A project with no file is not built.
     */
    public void run(Installer theInstaller) {
        // A project with no file cannot be built: the exception below turns into the logged
        // message, with a result code of 0.
        File aFile = theInstaller.getProjectFile();
        try {
            if (aFile == null) {
                throw new Exception(LocaleStrings.get("Designer.BuildStatus.notSaved"));
            }
            // The build reads the project from disk, so unsaved changes are written first. Without
            // this save they would not be built.
            if (theInstaller.getSaveDirty()) {
                ScriptIO.save(theInstaller, aFile);
                theInstaller.setSaveDirty(false);
            }
            // Errors are merged into the output so a single reader drains both. Otherwise a full
            // error pipe could block the build process.
            Process aBuild = new ProcessBuilder(BuildManager.buildCommand(aFile)).redirectErrorStream(true).start();
            StringBuilder aOut = new StringBuilder();
            try (BufferedReader aIn = new BufferedReader(new InputStreamReader(aBuild.getInputStream()))) {
                // All output is read before waitFor, so the process never stalls on a full output
                // pipe.
                for (String aLine = aIn.readLine(); aLine != null; aLine = aIn.readLine()) {
                    aOut.append(aLine).append('\n');
                }
            }
            int aExit = aBuild.waitFor();
            // The exit line follows the build's output, with #CODE# replaced by the exit code,
            // e.g. 0.
            IAStatement aEnd = new IAStatement(LocaleStrings.get("Designer.BuildStatus.exit"));
            aEnd.replaceToken("#CODE#", String.valueOf(aExit));
            messages = aOut.append(aEnd).toString();
            // The sense is inverted: exit 0 gives result code 1, and any other exit code gives 0.
            resultCode = aExit == 0 ? 1 : 0;
            // Only the first configuration's folder is kept. With no configurations the folder is
            // null and nothing is found.
            outputFolder = theInstaller.getBuildConfigurations().isEmpty() ? null : BuildController.getOutputFolder((BuildConfiguration) theInstaller.getBuildConfigurations().firstElement(), aFile);
        } catch (Exception e) {
            // String.valueOf makes a null exception message read "null".
            messages = String.valueOf(e.getMessage());
            resultCode = 0;
        }
        // The log's folder is made first. The log is appended to in UTF-8, and a failure to write
        // it is only printed and leaves the result unchanged.
        BuildLogs.getLogFile().getParentFile().mkdirs();
        try (Writer aLog = new OutputStreamWriter(new FileOutputStream(BuildLogs.getLogFile(), true), StandardCharsets.UTF_8)) {
            aLog.write(messages + System.lineSeparator());
        } catch (Exception e) {
            System.err.println("Cannot write the build log: " + e);
        }
    }
    
    public int getResultCode() {
        return resultCode;
    }
    
    public String getMessages() {
        return messages;
    }
    
    /** The folder the build wrote to (the first configuration's, as the build finds it); null if unknown. */
    public File getOutputFolder() {
        return outputFolder;
    }
    
    public File getWebFolder() {
        return outputFolder;
    }
    
    /** The installers under the output folder named with the platform's web or CD-ROM extension. */
    public Vector findExecutables(BuildTarget.ZeroGPlatformType thePlatform) {
        Vector aFound = new Vector();
        // Only a BuildPlatform has extensions. Any other platform type gives an empty vector.
        if (outputFolder != null && thePlatform instanceof BuildTarget.BuildPlatform) {
            BuildTarget.BuildPlatform aPlatform = (BuildTarget.BuildPlatform) thePlatform;
            // The extensions get a leading dot, so an extension bin matches names ending in .bin.
            find(outputFolder, new String[] {"." + aPlatform.getWebExtension(), "." + aPlatform.getCdExtension()}, aFound);
        }
        return aFound;
    }
    
    private static void find(File theFolder, String[] theExtensions, Vector theFound) {
        File[] aFiles = theFolder.listFiles();
        // listFiles gives null for a folder that cannot be listed, which then adds nothing.
        for (int i = 0; aFiles != null && i < aFiles.length; i++) {
            // Folders ending in .app are not searched. They are matched by name like files, so a
            // bundle can itself be an installer.
            if (aFiles[i].isDirectory() && !aFiles[i].getName().endsWith(".app")) {
                find(aFiles[i], theExtensions, theFound);
            } else if (aFiles[i].getName().endsWith(theExtensions[0]) || aFiles[i].getName().endsWith(theExtensions[1])) {
                theFound.addElement(new ZeroGExecutable(aFiles[i]));
            }
        }
    }
    
    /** The Mac OS X installer the build made, or null. */
    public File getMacExecutable() {
        Vector aFound = findExecutables(BuildTarget.MAC_BUILD_PLATFORM);
        // Only the first match is used. File.listFiles gives no set order, so with several matches
        // the pick is not fixed.
        return aFound.isEmpty() ? null : ((ZeroGExecutable) aFound.firstElement()).getFile();
    }
    
    /**
     * These variants all give the same file.
     */
    public File getMacAppExecutable() { return getMacExecutable(); }
    
    public File getMacLegacyExecutable() { return getMacExecutable(); }
    
    public File getMacXExecutable() { return getMacExecutable(); }
    
    public File getMacXFallbackExecutable() { return getMacExecutable(); }

    /** The status the engine sets: 1 built, 0 not. */
    public int getStatus() {
        return status;
    }
    
    public void setStatus(int theStatus) {
        status = theStatus;
    }
    
    public static void setErrorCode(int theCode) {
        errorCode = theCode;
    }
    
    public static int getErrorCode() {
        return errorCode;
    }
    
    public static void setErrorMessage(String theMessage) {
        errorMessage = theMessage;
    }
    
    public static String getErrorMessage() {
        return errorMessage;
    }
    
    /** A step's name as the timing lines show it, padded to 40 characters. */
    public static String formatStepName(String theName) {
        // The pad length is 40, which keeps the timing lines aligned.
        return TextUtil.pad(theName, 40);
    }
}
