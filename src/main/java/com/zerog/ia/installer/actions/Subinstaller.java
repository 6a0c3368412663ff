package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.DynamicMergeModule;
import com.zerog.ia.installer.IAStatus;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.util.SubInstallerVariableAtom;
import com.zerog.ia.installer.util.SubinstallerPackageCustomizee;
import com.zerog.ia.installer.util.VariableFacade;

import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Vector;

import unnamed.ArchiveResources;
import unnamed.FileUtil;
import unnamed.JavaVMLocator;
import unnamed.ProcessRunner;
import unnamed.TempDirectory;

/**
 * An action that runs a merge module (a built .iam.zip holding its project): bundled with the
 * installer at build time, or found at install time; it may take the parent's install folder,
 * show a progress dialog, run the module's pre- and post-install actions, and pass variables on.
 */
public class Subinstaller extends InstallPiece implements SubinstallerPackageCustomizee {
    public static final String DISPLAY_NAME = "Install Merge Module";
    
    /** The name shown for a merge module that is not chosen yet. */
    public static final String NO_RESOURCE_LABEL = "<none>";
    
    /**
     * Both start true, as do runPreInstall and runPostInstall; useInstallTimePath starts false, so
     * the bundled module is the default.
     */
    private boolean inheritsParentInstallDir = true, showIndeterminateDialog = true;
    
    protected boolean useInstallTimePath, runPreInstall = true, runPostInstall = true;
    
    private String resourcePath = "", resourceName = "";
    
    /**
     * May hold installer variables; installSelf substitutes them before making the file.
     */
    protected String installTimeSubInstallerPath = "";
    
    /** The module file last extracted from the installer. */
    protected String extractedModulePath;
    
    /** The installer variables that receive the module's output and error output ("" for none). */
    private String stdoutVariable = "", stderrVariable = "";
    
    /**
     * Holds variable names as Strings; getVariableAtoms casts each one.
     */
    private Vector outboundVariables = new Vector();
    
    /**
     * Null until refreshPackageInfo reads a package, and null again when it reads none.
     */
    private Installer packageInstaller;
    
    /** A package made by an older version: it holds no project this designer reads. */
    public static boolean isOldVersion(File thePackage) {
        // True whenever the read gives no installer, whatever the reason.
        return read(thePackage) == null;
    }
    
    private static Installer read(File thePackage) {
        // A fresh module each call, so nothing read earlier is reused.
        DynamicMergeModule aModule = new DynamicMergeModule();
        aModule.setProjectLocation(thePackage.getPath());
        aModule.refresh();
        return aModule.getMergeModuleInstaller();
    }
    
    /** Reads the bundled package again. */
    public void refreshPackageInfo() {
        // An empty name skips reading and clears the package, so hasResource turns false.
        packageInstaller = resourceName.isEmpty() ? null : read(new File(resourcePath, resourceName));
    }
    
    /** Whether the bundled package was read. */
    public boolean hasResource() {
        return packageInstaller != null;
    }
    
    public boolean getUsesInstallTimeSubInstaller() { return useInstallTimePath; }
    
    public void setUsesInstallTimeSubInstaller(boolean theUses) { useInstallTimePath = theUses; }
    
    public String getResourcePath() { return resourcePath; }
    
    public void setResourcePath(String thePath) { resourcePath = thePath; }
    
    public String getResourceName() { return resourceName; }
    
    public void setResourceName(String theName) { resourceName = theName; }
    
    public String getInstallTimeSubInstallerPath() { return installTimeSubInstallerPath; }
    
    public void setInstallTimeSubInstallerPath(String thePath) { installTimeSubInstallerPath = thePath; }
    
    public boolean getInheritsParentInstallDir() { return inheritsParentInstallDir; }
    
    public void setInheritsParentInstallDir(boolean theInherits) { inheritsParentInstallDir = theInherits; }
    
    public boolean getShowIndeterminateDialog() { return showIndeterminateDialog; }
    
    public void setShowIndeterminateDialog(boolean theShow) { showIndeterminateDialog = theShow; }
    
    public boolean getRunPreInstall() { return runPreInstall; }
    
    public void setRunPreInstall(boolean theRun) { runPreInstall = theRun; }
    
    public boolean getRunPostInstall() { return runPostInstall; }
    
    public void setRunPostInstall(boolean theRun) { runPostInstall = theRun; }
    
    public Vector getOutboundVariables() { return outboundVariables; }
    
    public void setOutboundVariables(Vector theVariables) { outboundVariables = theVariables; }
    
    /** The outbound variables as the module is given them: each passes its value in. */
    public Vector getVariableAtoms() {
        // A new vector each call, in the order of outboundVariables; an empty list gives an empty
        // vector.
        Vector anAtoms = new Vector();
        for (Object aName : outboundVariables) {
            anAtoms.addElement(new SubInstallerVariableAtom((String) aName));
        }
        return anAtoms;
    }
    
    public String getStdoutVariable() { return stdoutVariable; }
    
    public String getStderrVariable() { return stderrVariable; }
    
    /** Runs the module found at install time, or the one bundled with the installer. */
    public IAStatus installSelf() {
        try {
            // An install-time path is resolved through installer variables; a bundled module is
            // written into the temporary folder under its own name.
            File aModule = useInstallTimePath ? new File(VariableFacade.getInstance().substitute(installTimeSubInstallerPath)) : new File(TempDirectory.getDirectory(), resourceName);
            if (!useInstallTimePath) {
                // REPLACE_EXISTING lets a later run overwrite an earlier copy of the same name
                // instead of failing.
                Files.copy(ArchiveResources.getInstance().getResource(FileUtil.joinPath(resourcePath, resourceName)).getInputStream(), aModule.toPath(), StandardCopyOption.REPLACE_EXISTING);
                // Set only for the bundled module; an install-time run leaves the earlier value.
                extractedModulePath = aModule.getAbsolutePath();
            }
            installModule(aModule);
            return new IAStatus(this, 95);
        } catch (Exception e) {
            // Any failure, from a missing resource to the copy or the run, becomes an error status
            // rather than an exception.
            return new IAStatus(this, e.toString(), 97);
        }
    }
    
    /** Runs the module's installer silently in a VM of its own, the module first on its class path. */
    public void installModule(File theModule) {
        // The module comes first on the class path so its classes and project win over the
        // parent's copies; silent mode runs it without a user interface.
        String[] anArguments = {"-classpath", theModule.getAbsolutePath() + File.pathSeparator + System.getProperty("java.class.path"), "com.zerog.ia.installer.Main", "-i", "silent"};
        ProcessRunner aRunner = new ProcessRunner(JavaVMLocator.getCurrentVMPath(), anArguments);
        // Waiting lets the captured output be complete before it is read, and makes the module
        // finish before this action returns.
        aRunner.setWaitForExit(true);
        // Output is captured only when a variable will receive it.
        aRunner.setCaptureOutput(stdoutVariable.length() > 0 || stderrVariable.length() > 0);
        aRunner.run();
        if (stdoutVariable.length() > 0) {
            VariableFacade.getInstance().setVariable(stdoutVariable, aRunner.getStdout().toString());
        }
        if (stderrVariable.length() > 0) {
            VariableFacade.getInstance().setVariable(stderrVariable, aRunner.getStderr().toString());
        }
    }
    
    /** Writes a property value of a launcher's .lax file, its backslashes escaped, and ends the line. */
    public static void printValue(PrintStream theOut, String theValue) {
        // Example: C:\dir is written as C:\\dir; null writes an empty line.
        theOut.println(theValue == null ? "" : theValue.replace("\\", "\\\\"));
    }
}
