package unnamed;

import com.zerog.ia.designer.build.BuildSettings;
import com.zerog.ia.installer.InstallSet;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.actions.InstallFile;
import com.zerog.ia.installer.iseries.service.i5OSActionServiceImpl;
import com.zerog.ia.installer.util.ZGPathManager;
import com.zerog.ia.script.ScriptIO;
import com.zerog.resources.ZGBuildOutputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * One build of a project: where the builders stage their work (a temporary folder) and find the
 * launchers and other files of the designer's home folder ($IA_HOME$/resource), the installer
 * data every installer carries, the build's state (succeeded, aborted, the last error) and the
 * installers it made. The builders call its members by letters and by names; the named ones are
 * the letter ones.
 *
 * <p>Installer data (an Execute.zip and the files beside it): Execute.zip holds the project
 * (InstallScript.iap_xml) and installer.properties; beside it InstalledMedias.properties,
 * MediaFiles.properties (each file to install and its medium) and
 * Disk1/InstData/Resource1.zip with MediaId.properties: the project's files, by the path they
 * are installed to, and what the IBM i actions of the install sequence pack (executeZipTo).</p>
 */
public class BuildContext {
    private final Installer installer;
    
    private final File projectFile;
    
    private final File tempDir;
    
    private final File home;
    
    private File cdOutputDir;
    
    private boolean succeeded = true;
    
    private boolean aborted;
    
    private String errorText = "";
    
    private int errorCode;
    
    private String status;
    
    private final BuildArtifacts artifacts = new BuildArtifacts();
    
    private final List<ZipFile> openPacks = new ArrayList<ZipFile>();
    
    /**
     * Each build gets its own staging folder; dispose() deletes it.
     */
    public BuildContext(Installer theInstaller, File theProjectFile) throws IOException {
        installer = theInstaller;
        // Absolute, so the project's folder is known even for a bare file name when relative
        // source paths are resolved.
        projectFile = theProjectFile.getAbsoluteFile();
        // A new, uniquely named folder under the system temp folder, so two contexts never share
        // staging.
        tempDir = Files.createTempDirectory("iabuild").toFile();
        home = new File(ZGPathManager.getInstance().getSubstitutedFilePath("$IA_HOME$"));
        // Placeholders go in before anything reads the home folder.
        installPlaceholders();
        // Needs the installer set above, since it reads its install sets.
        writeManifests();
    }
    
    /**
     * The launchers, libraries and installer runtime the builders take from the home folder are
     * not in this repository: blank placeholders ship in its place (the list
     * com/zerog/ia/designer/build/placeholders.list) and are put in the home folder where a file
     * is missing.
     */
    private void installPlaceholders() throws IOException {
        String aBase = "/com/zerog/ia/designer/build/";
        // The list is a resource of this jar, and its names are split on any whitespace.
        try (InputStream aList = BuildContext.class.getResourceAsStream(aBase + "placeholders.list")) {
            // Leading whitespace yields an empty first name, which is skipped below.
            for (String aName : new String(aList.readAllBytes(), "UTF-8").split("\\s+")) {
                File aFile = new File(home, aName);
                // An existing file is never overwritten, so a real home file wins over its
                // placeholder.
                if (!aName.isEmpty() && !aFile.exists()) {
                    // Names can hold subfolders, so the parent folders are made first.
                    aFile.getParentFile().mkdirs();
                    try (InputStream aIn = BuildContext.class.getResourceAsStream(aBase + "home/" + aName)) {
                        // Without copy options this throws if the file already exists.
                        Files.copy(aIn, aFile.toPath());
                    }
                }
            }
        }
    }
    
    /** Sets where the CD-ROM installers go (their media are copied there). */
    public void setCdOutputDir(File theDir) {
        cdOutputDir = theDir;
    }
    
    /** Deletes the staging folder and closes the VM packs. */
    public void dispose() {
        // Packs opened for VM entries stay open until now, so the streams handed out stay
        // readable.
        for (ZipFile aPack : openPacks) {
            try {
                aPack.close();
            } catch (IOException e) {
                // nothing left to do with it
            }
        }
        ZeroGe.c(tempDir);
    }
    
    // Where things are.
    
    public Installer getInstaller() {
        return installer;
    }
    
    public Installer ae() {
        return installer;
    }
    
    public BuildSettings getBuildSettings() {
        return installer.getBuildSettings();
    }
    
    public String getProjectFileName() {
        return projectFile.getName();
    }
    
    public String getProjectLocation() {
        return projectFile.getPath();
    }
    
    public ZeroGe getInstallDir() {
        // Under the staging folder, so dispose() removes it too.
        return new ZeroGe(tempDir, "installers");
    }
    
    public ZeroGe getTempDir() {
        return new ZeroGe(tempDir);
    }
    
    public ZeroGe getDataDir() {
        // The data folder and the temp folder are the same folder.
        return getTempDir();
    }
    
    public ZeroGe getManifestDir() {
        return new ZeroGe(tempDir, "manifest");
    }
    
    /** Launchers: lax_*_invoker.exe (windows), the make-executable helper (unix). */
    public ZeroGe k() {
        return new ZeroGe(home, "resource/launchers");
    }
    
    /** Media files: the elevating launchers (windows), use.sh (unix), PkgInfo, JavaApplicationStub, SelfExtractor.icns (macosx). */
    public ZeroGe l() {
        return new ZeroGe(home, "resource/media");
    }
    
    /** Libraries and helpers: DLLs, remove.exe (windows), the authenticator (macosx). */
    public ZeroGe m() {
        return new ZeroGe(home, "resource/libs");
    }
    
    public ZeroGe getBuildRootDir() {
        // getBuildRootDir, getMediaDir and getOptimizedDir return the launcher, media and library
        // folders.
        return k();
    }
    
    public ZeroGe getMediaDir() {
        return l();
    }
    
    public ZeroGe getOptimizedDir() {
        return m();
    }
    
    public ZeroGe getJavaDir() {
        return new ZeroGe(home, "resource/java");
    }
    
    public ZeroGe getNativeDir() {
        return new ZeroGe(home, "resource/native");
    }
    
    /** The installer runtime every installer carries. */
    public ZeroGe v() {
        return new ZeroGe(home, "resource/IAClasses.zip");
    }
    
    public ZeroGe getClassesZip() {
        return v();
    }
    
    /** Staging roots of the CD-ROM and web installer data. */
    public ZeroGe o() {
        return new ZeroGe(tempDir, "CD");
    }
    
    public ZeroGe p() {
        return new ZeroGe(tempDir, "Web");
    }
    
    /** The CD-ROM installer data all builders share. */
    public ZeroGe q() {
        return new ZeroGe(o(), "InstallerData/Execute.zip");
    }
    
    /** The web installer data all builders share. */
    public ZeroGe r() {
        return new ZeroGe(p(), "InstallerData/Execute.zip");
    }
    
    /** The folder of the shared web installer data: Execute.zip and its media beside it. */
    public ZeroGe w() {
        // The web folder, never the CD one.
        return getOutputDir();
    }
    
    public ZeroGe x() {
        return o();
    }
    
    public ZeroGe y() {
        return p();
    }
    
    public ZeroGe getCdExecuteFile() {
        return q();
    }
    
    public ZeroGe getDiskDir() {
        // Disk and CD source both name the CD Execute.zip file itself, not a folder.
        return q();
    }
    
    public ZeroGe getCdSourceDir() {
        return q();
    }
    
    public ZeroGe getWebExecuteFile() {
        return r();
    }
    
    public ZeroGe getWebSourceDir() {
        return r();
    }
    
    public ZeroGe getOutputDir() {
        return new ZeroGe(p(), "InstallerData");
    }
    
    public ZeroGe getProjectDir() {
        // Whatever setCdOutputDir set; until it is called, the folder given is null.
        return new ZeroGe(cdOutputDir);
    }
    
    public ZeroGe getCdOutputDir() {
        return getProjectDir();
    }
    
    /** Resource&lt;n&gt;.zip of the installer data an Execute.zip (or its folder) belongs to. */
    public ZeroGe a(File theExecute, int theDisk) {
        // An Execute.zip stands for its folder; any other name is taken as the folder itself.
        File aDir = theExecute.getName().endsWith(".zip") ? theExecute.getParentFile() : theExecute;
        return new ZeroGe(new File(aDir, ResourcePaths.getResourceDirectory(theDisk)), "Resource" + theDisk + ".zip");
    }
    
    public ZeroGe getResourceZip(File theExecute, int theDisk) {
        return a(theExecute, theDisk);
    }
    
    public ZeroGe mediaResourceFile(File theExecute, int theDisk) {
        return a(theExecute, theDisk);
    }
    
    public ZeroGe getMediaIdFile(File theExecute, int theDisk) {
        // MediaId.properties sits beside the Resource zip of the same disk.
        return new ZeroGe(a(theExecute, theDisk).getParentFile(), "MediaId.properties");
    }
    
    public BuildArtifacts s() {
        return artifacts;
    }
    
    public BuildArtifacts getReporter() {
        return artifacts;
    }
    
    public BuildArtifacts getArtifacts() {
        return artifacts;
    }
    
    public boolean isDebugBuild() {
        // Read on every call, and true only when the property is "true" in any letter case.
        return Boolean.getBoolean("ia.build.debug");
    }
    
    // The build's state.
    
    /** True while the build has not failed and was not aborted. */
    public boolean h() {
        // A failure or an abort stops the build; nothing here clears aborted.
        return succeeded && !aborted;
    }
    
    public boolean shouldContinue() {
        return h();
    }
    
    public boolean isBuildEnabled() {
        return h();
    }
    
    public boolean t() {
        return succeeded;
    }
    
    public boolean isSucceeded() {
        return t();
    }
    
    public boolean isSuccessful() {
        return t();
    }
    
    /**
     * Success can be set back to true, but an abort still stops h().
     */
    public void b(boolean theSucceeded) {
        succeeded = theSucceeded;
    }
    
    /**
     * Empty until a failure is recorded.
     */
    public String ac() {
        return errorText;
    }
    
    public String getErrorText() {
        return ac();
    }
    
    public String getBuildSummary() {
        return ac();
    }
    
    public String getErrorDetails() {
        return ac();
    }
    
    /**
     * Sets only the code; success is left as it is.
     */
    public void a(int theCode) {
        errorCode = theCode;
    }
    
    public int getErrorCode() {
        return errorCode;
    }
    
    public void u() {
        aborted = true;
    }
    
    /** The step the build is at, as a status line shows it; the listeners print the messages. */
    public void b(String theStatus) {
        status = theStatus;
    }
    
    public void showStatus(String theStatus) {
        b(theStatus);
    }
    
    /** Records a failure: the build has not succeeded, and the message is its error text. */
    public void a(Throwable theError, String theMessage) {
        // Each failure overwrites the error text, so the last one recorded wins.
        succeeded = false;
        // For example, "Cannot write x" with an IOException "disk full" gives "Cannot write x:
        // java.io.IOException: disk full".
        errorText = theMessage + ": " + theError;
        BuildStatus.setErrorMessage(errorText);
        System.err.println("ERROR: " + errorText);
    }
    
    public void a(Throwable theError, String theMessage, String theFileName) {
        a(theError, theMessage + " (" + theFileName + ")");
    }
    
    public void a(Throwable theError) {
        // A null message becomes the text "null" rather than failing.
        a(theError, String.valueOf(theError.getMessage()));
    }
    
    public void a(String theError, String theHelp, int theCode, Object theUnused) {
        // The text becomes theHelp, then the BuildException carrying theError.
        a(new BuildException(theError), theHelp);
        // Set after recording, because the failure call leaves the code alone.
        errorCode = theCode;
    }
    
    public void reportError(Throwable theError, String theMessage) {
        a(theError, theMessage);
    }
    
    public void failOnException(Throwable theError, String theMessage) {
        a(theError, theMessage);
    }
    
    public void reportInternalError(Throwable theError, String theMessage, int theCode) {
        a(theError, theMessage);
        errorCode = theCode;
    }
    
    public void recordException(Throwable theError) {
        a(theError);
    }
    
    public void failOnOutOfMemory(Throwable theError) {
        a(theError);
    }
    
    /** Logs how long a step took since theStart. */
    public void a(String theLabel, Calendar theStart) {
        // For example, a start 1500 ms ago logs "theLabel 1500 ms".
        ZeroGln.e().a(theLabel + " " + (System.currentTimeMillis() - theStart.getTimeInMillis()) + " ms", false);
    }
    
    public void formatOptimizationLabel(String theLabel, Calendar theStart) {
        a(theLabel, theStart);
    }
    
    public void logElapsedTime(String theLabel, Calendar theStart) {
        a(theLabel, theStart);
    }
    
    // Files.
    
    /** Makes a folder; true when it is there. */
    public boolean a(File theDir) {
        // The result of mkdirs is ignored, so a folder that already exists also counts.
        theDir.mkdirs();
        return theDir.isDirectory();
    }
    
    public boolean createDirectory(File theDir) {
        return a(theDir);
    }
    
    public boolean prepareDirectory(File theDir) {
        return a(theDir);
    }
    
    /** An installer folder is usable when it can be made and written to. */
    public boolean checkInstallerDir(File theDir) {
        // canWrite is checked only once the folder is known to be there.
        return a(theDir) && theDir.canWrite();
    }
    
    /**
     * Writes installer data: theExecute (Execute.zip) and the files beside it, for a model code
     * (the kind of installer) and options (web or CD-ROM, platform).
     */
    public void a(File theExecute, int theModel, String theName, ArchiveOptions theOptions) {
        // Failures are recorded on this context and fail the build; nothing is thrown.
        try {
            File aDir = theExecute.getParentFile();
            // All project files go into Resource1.zip of disk 1.
            File aResources = a(theExecute, 1);
            aResources.getParentFile().mkdirs();
            // Keyed by install path in insertion order: a later file with the same destination
            // replaces the source but keeps the first place.
            Map<String, File> aFiles = new LinkedHashMap<String, File>();
            Properties aMediaFiles = new Properties();
            for (Object aSet : installer.getInstallSets()) {
                for (Object aChild : ((InstallSet) aSet).getInstallChildren()) {
                    // Each install child is cast to InstallFile; any other kind throws and fails
                    // this step.
                    InstallFile aFile = (InstallFile) aChild;
                    File aSource = new File(aFile.getSourcePath());
                    // Relative source paths resolve against the project file's folder.
                    aFiles.put(aFile.getDestinationPath(), aSource.isAbsolute() ? aSource : new File(projectFile.getParentFile(), aFile.getSourcePath()));
                    // Every file is on medium 1.
                    aMediaFiles.setProperty(aFile.getDestinationPath(), "1");
                }
            }
            try (ZGBuildOutputStream aZip = new ZGBuildOutputStream(new FileOutputStream(aResources))) {
                for (Map.Entry<String, File> aFile : aFiles.entrySet()) {
                    aZip.putNextEntry(new ZipEntry(FileUtil.toEntryName(aFile.getKey(), null, true)));
                    Files.copy(aFile.getValue().toPath(), aZip);
                    aZip.closeEntry();
                }
                // One table is shared by all the IBM i actions of the sequence.
                Hashtable aWritten = new Hashtable();
                // These entries go after the project files, into the same open Resource1.zip.
                for (Object aPiece : installer.getInstallSequence()) {
                    if (aPiece instanceof i5OSActionServiceImpl) {
                        ((i5OSActionServiceImpl) aPiece).executeZipTo(aZip, aWritten);
                    }
                }
            }
            // The properties files go beside Execute.zip.
            store(aMediaFiles, new File(aDir, "MediaFiles.properties"));
            store(properties("1", "Disk1"), new File(aDir, "InstalledMedias.properties"));
            // A null product name is written as the text "null".
            store(properties("media.id", "1", "product", installer.getProductName()), getMediaIdFile(theExecute, 1));
            // The script is saved to staging first, then copied into Execute.zip.
            File aScript = new File(tempDir, "InstallScript.iap_xml");
            ScriptIO.save(installer, aScript);
            // Keys and values alternate; a web, multi-file build gives medium=web and
            // single.file=false.
            Properties aInfo = properties("product.name", installer.getProductName(), "installer.name", installer.getInstallerName(),
                    "model", String.valueOf(theModel), "medium", theOptions.web ? "web" : "cdrom", "single.file", String.valueOf(theOptions.singleFile));
            if (theOptions.platform != null) {
                aInfo.setProperty("platform", theOptions.platform);
            }
            try (ZipOutputStream aZip = new ZipOutputStream(new FileOutputStream(theExecute))) {
                aZip.putNextEntry(new ZipEntry("InstallScript.iap_xml"));
                Files.copy(aScript.toPath(), aZip);
                // putNextEntry closes the script entry, so no closeEntry is needed before it.
                aZip.putNextEntry(new ZipEntry("installer.properties"));
                // store leaves the stream open, so the zip can still be finished.
                aInfo.store(aZip, null);
                aZip.closeEntry();
            }
        } catch (Exception e) {
            a(e, "Cannot write the installer data " + theExecute);
        }
    }
    
    public void buildZipFile(File theExecute, int theModel, String theName, ArchiveOptions theOptions) {
        a(theExecute, theModel, theName, theOptions);
    }
    
    public void buildLauncher(File theExecute, int theModel, String theName, ArchiveOptions theOptions) {
        a(theExecute, theModel, theName, theOptions);
    }
    
    /**
     * Zips the installer data theExecute belongs to into theZip, under InstallerData/, with the
     * installer runtime (IAClasses.zip).
     */
    public void a(File theExecute, File theZip, boolean theWeb, boolean theUnused1, boolean theUnused2) {
        File aDir = theExecute.getName().endsWith(".zip") ? theExecute.getParentFile() : theExecute;
        theZip.getParentFile().mkdirs();
        try (ZipOutputStream aZip = new ZipOutputStream(new FileOutputStream(theZip)); Stream<Path> aFiles = Files.walk(aDir.toPath())) {
            // Sorted, so the entry order is the same on every build of the same files.
            for (Path aFile : (Iterable<Path>) aFiles.filter(Files::isRegularFile).sorted()::iterator) {
                // Only files become entries, named by their path relative to the installer data
                // folder.
                aZip.putNextEntry(new ZipEntry("InstallerData/" + FileUtil.toEntryName(aDir.toPath().relativize(aFile).toString(), null, true)));
                Files.copy(aFile, aZip);
            }
            // The runtime goes last, after the data files.
            aZip.putNextEntry(new ZipEntry("InstallerData/IAClasses.zip"));
            // A missing IAClasses.zip raises an IOException and fails the build.
            Files.copy(v().toPath(), aZip);
        } catch (IOException e) {
            a(e, "Cannot write the installer archive " + theZip);
        }
    }
    
    public void createZip(File theExecute, File theZip, boolean theWeb) {
        a(theExecute, theZip, theWeb, false, false);
    }
    
    public void createZip(File theExecute, File theZip, boolean theWeb, boolean theUnused1, boolean theUnused2) {
        a(theExecute, theZip, theWeb, theUnused1, theUnused2);
    }
    
    /** Copies the media of the installer data in theDir (its Disk folders) into theOutput. */
    public void a(File theDir, File theExecute, File theOutput) {
        // Only names starting with Disk; an unreadable folder gives null, which is treated as
        // none.
        File[] aDisks = theDir.listFiles((d, n) -> n.startsWith("Disk"));
        try {
            for (File aDisk : aDisks == null ? new File[0] : aDisks) {
                Path aFrom = aDisk.toPath();
                try (Stream<Path> aFiles = Files.walk(aFrom)) {
                    for (Path aFile : (Iterable<Path>) aFiles.filter(Files::isRegularFile)::iterator) {
                        // For example, theDir/Disk1/InstData/Resource1.zip goes to
                        // theOutput/Disk1/InstData/Resource1.zip.
                        Path aTo = new File(theOutput, aDisk.getName()).toPath().resolve(aFrom.relativize(aFile));
                        Files.createDirectories(aTo.getParent());
                        // Existing files are replaced, so copying twice is allowed.
                        Files.copy(aFile, aTo, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        } catch (IOException e) {
            // The first failure stops the rest of the copies.
            a(e, "Cannot copy the installer media to " + theOutput);
        }
    }
    
    public void copyMedia(File theDir, File theExecute, File theOutput) {
        a(theDir, theExecute, theOutput);
    }
    
    public void copyLauncher(File theDir, File theExecute, File theOutput) {
        a(theDir, theExecute, theOutput);
    }
    
    public void packageMedia(File theDir, File theExecute, File theOutput) {
        a(theDir, theExecute, theOutput);
    }
    
    /** Copies the shared web installer data of a builder into theDir/theName. */
    public void a(int theModel, String theName, File theDir) {
        try {
            // For example, theDir out and theName Setup give out/Setup/InstallerData.
            File aTo = new File(new File(theDir, theName), "InstallerData");
            aTo.mkdirs();
            // Execute.zip and both properties files must exist in the web data, or the copy fails.
            for (String aName : new String[] {r().getName(), "InstalledMedias.properties", "MediaFiles.properties"}) {
                Files.copy(new File(w(), aName).toPath(), new File(aTo, aName).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            // Then the Disk folders of the web data.
            a(w(), r(), aTo);
        } catch (IOException e) {
            a(e, "Cannot copy the installer data to " + theDir);
        }
    }
    
    /** Writes a launcher's LAX properties. */
    public void a(LaxProperties theProperties, int theCount, File theFile) throws IOException {
        theFile.getParentFile().mkdirs();
        try (OutputStream aOut = new FileOutputStream(theFile)) {
            theProperties.store(aOut, "LaunchAnywhere (tm) properties of " + installer.getProductName());
        }
    }
    
    // VM packs.
    
    /** The VM pack a target bundles: the one of theVms whose id or name is theVmId; null when none. */
    public ZeroGe a(String theVmId, Vector theVms, String thePlatform) throws IOException {
        // Gives null when there is no id, no list or no match.
        if (theVmId != null && theVms != null) {
            for (Object aVm : theVms) {
                // Matches on the id or on the VM's text; the first match in list order wins.
                if (theVmId.equals(((BundledVm) aVm).getId()) || theVmId.equals(aVm.toString())) {
                    // Always built from the id, even when the match was on the text.
                    return new ZeroGe(((BundledVm) aVm).getId());
                }
            }
        }
        return null;
    }
    
    public ZeroGe prepareVmPack(String theVmId, Vector theVms, String thePlatform) throws IOException {
        return a(theVmId, theVms, thePlatform);
    }
    
    /** The VM archive (vm.zip, vm.tar.Z) in a pack; the pack stays open until dispose(). */
    public InputStream a(File thePack, String thePlatform, String theEntry, ZipFile theUnused) throws IOException {
        // A new ZipFile on each call; only dispose() closes it, so the returned stream outlives
        // this method.
        ZipFile aPack = new ZipFile(thePack);
        // Registered before the lookup, so the pack is closed even when the entry is missing.
        openPacks.add(aPack);
        ZipEntry aEntry = aPack.getEntry(theEntry);
        if (aEntry == null) {
            throw new IOException(theEntry + " is not in the VM pack " + thePack);
        }
        return aPack.getInputStream(aEntry);
    }
    
    public InputStream openVmEntry(File thePack, String thePlatform, String theEntry, ZipFile theUnused) throws IOException {
        return a(thePack, thePlatform, theEntry, theUnused);
    }
    
    public long a(File thePack, String theEntry) throws IOException {
        // Opened and closed here, unlike the packs above.
        try (ZipFile aPack = new ZipFile(thePack)) {
            ZipEntry aEntry = aPack.getEntry(theEntry);
            // 0 for a missing entry; getSize itself gives -1 when the size is unknown.
            return aEntry == null ? 0 : aEntry.getSize();
        }
    }
    
    public long getEntrySize(File thePack, String theEntry) throws IOException {
        return a(thePack, theEntry);
    }
    
    private static Properties properties(String... theKeysAndValues) {
        Properties aProperties = new Properties();
        // Keys and values come in pairs; an odd count throws on the last key.
        for (int i = 0; i < theKeysAndValues.length; i += 2) {
            // A null value is written as the text "null".
            aProperties.setProperty(theKeysAndValues[i], String.valueOf(theKeysAndValues[i + 1]));
        }
        return aProperties;
    }
    
    private static void store(Properties theProperties, File theFile) throws IOException {
        // Overwrites the file, and its folder must already exist.
        try (OutputStream aOut = new FileOutputStream(theFile)) {
            theProperties.store(aOut, null);
        }
    }
    
    /** The manifests a Mac OS X installer carries: the files it installs, one a line. */
    private void writeManifests() throws IOException {
        StringBuilder aText = new StringBuilder();
        for (Object aSet : installer.getInstallSets()) {
            for (Object aChild : ((InstallSet) aSet).getInstallChildren()) {
                aText.append(((InstallFile) aChild).getDestinationPath()).append('\n');
            }
        }
        // Both manifests get the same text, one install path per line.
        getManifestDir().mkdirs();
        // Written as UTF-8, replacing any earlier file.
        Files.writeString(new File(getManifestDir(), "uninstallmanifest.txt").toPath(), aText);
        Files.writeString(new File(getManifestDir(), "laxmanifest.txt").toPath(), aText);
    }
}
