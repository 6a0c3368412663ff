package com.zerog.ia.installer;

import com.zerog.ia.script.ScriptIO;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * A merge module the project takes (a built .iam.zip), read again from its file before a build:
 * the project it was built from is its InstallScript.iap_xml.
 */
public class DynamicMergeModule extends Project {
    private String projectLocation;
    
    private String resourcePath;
    
    private String resourceName;
    
    private Installer mergeModuleInstaller;
    
    /** Reads the merge module again from its file. */
    public void refresh() {
        // Each refresh reads the file again, and the project held before is dropped.
        o();
    }
    
    public static void refreshAll(Installer theInstaller) {
        // getVisualDescendance gives only the installer's direct visual children, so only merge
        // modules at that level are refreshed.
        for (Enumeration e = theInstaller.getVisualDescendance(); e.hasMoreElements(); ) {
            Object aPiece = e.nextElement();
            if (aPiece instanceof DynamicMergeModule) {
                ((DynamicMergeModule) aPiece).refresh();
            }
        }
    }
    
    /** The merge module file (.iam.zip). */
    public void setProjectLocation(String theLocation) {
        projectLocation = theLocation;
    }
    
    public void setResourcePath(String thePath) {
        resourcePath = thePath;
    }
    
    public void setResourceName(String theName) {
        resourceName = theName;
    }
    
    /** Reads the project of the merge module file; none when the file is missing or holds none. */
    public void o() {
        // Cleared first, so a failed read leaves no project rather than the one from before.
        mergeModuleInstaller = null;
        // A missing or unreadable file ends in the catch below and is only logged.
        try (ZipFile aZip = new ZipFile(projectLocation)) {
            // Only this entry is read; a zip without it leaves mergeModuleInstaller null.
            ZipEntry aScript = aZip.getEntry("InstallScript.iap_xml");
            if (aScript != null) {
                // ScriptIO.load is given a File, so the entry is first copied out to a temporary
                // file.
                File aTemp = File.createTempFile("mergemodule", ".iap_xml");
                try (InputStream aIn = aZip.getInputStream(aScript)) {
                    // REPLACE_EXISTING is needed because createTempFile has already made the empty
                    // file.
                    Files.copy(aIn, aTemp.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    mergeModuleInstaller = (Installer) ScriptIO.load(aTemp);
                } finally {
                    // The temporary file is deleted whether or not loading worked.
                    aTemp.delete();
                }
            }
        } catch (Exception e) {
            // Errors are logged and swallowed; callers see only a null getMergeModuleInstaller.
            System.err.println("Cannot read the merge module " + projectLocation + ": " + e);
        }
    }
    
    public Installer getMergeModuleInstaller() {
        return mergeModuleInstaller;
    }
    
    /** Shows the merge module in its installer's tree. */
    public void g() {
        getInstaller().addVisualChild(this);
    }
    
    /** Takes the files of the merge module's install sets as the module's install children. */
    public void i() {
        // Needs a project loaded by o() first; with none, mergeModuleInstaller is null and this
        // throws NullPointerException.
        for (Object aSet : mergeModuleInstaller.getInstallSets()) {
            for (Object aFile : ((InstallSet) aSet).getInstallChildren()) {
                // addInstallChild skips a file already held, so a file in two install sets is
                // added once.
                addInstallChild((HierarchicalScriptObject) aFile);
            }
        }
    }
    
    /** Installs the merge module with its installer. */
    public void j() {
        // Goes through Installer.addInstallChild(InstallPiece), which puts the module into the
        // install sequence and sets its installer.
        getInstaller().addInstallChild(this);
    }
}
