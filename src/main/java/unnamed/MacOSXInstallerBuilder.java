/*
 * Builds Mac OS X installers that carry no VM: a web variant written as one zip archive holding a
 * .app bundle, and a CD variant written as a bundle directory on disk. postWebBuild calls
 * isSafeOutputName to write the zip, and postCdBuild calls createMacOSXCDInstaller, which fills
 * the directory through createAppBundle. When the build settings ask for Mac authentication, both
 * paths wrap the installer bundle in an outer authenticator bundle and place the installer under
 * its Contents/Resources. Both paths generate Info.plist and InfoPlist.strings through
 * writeInfoPlist and writeInfoPlistStrings. They read the execute archive stored by setWebExecute
 * or setCdExecute, which the step methods at the end set.
 */
package unnamed;

import com.zerog.ia.designer.build.BuildTarget;
import com.zerog.ia.designer.customizers.TInstallerSettings;
import com.zerog.ia.installer.actions.CopyFile;
import com.zerog.ia.installer.util.IAStatement;
import com.zerog.ia.installer.util.InstallFrameConfigurator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class MacOSXInstallerBuilder extends ZeroGll {
    /**
     * Get-info text for the authenticator wrapper's Info.plist, written by writeInfoPlist; it is
     * assembled once, when the class loads, from the product full name.
     */
    public static final String AUTHENTICATOR_COPYRIGHT = new StringBuffer().append("InstallAnywhere Authenticator, a part of ").append(ProductInfo.getFullName()).append(", Copyright ").append('©').append(" 1997-2007 Example Software Ltd.").toString();
    /**
     * Product full name followed by a fixed suffix, assembled once when the class loads.
     */
    public static final String TEST_VERSION_STRING = new StringBuffer().append(ProductInfo.getFullName()).append(" test short version string").toString();
    /**
     * Launcher file that becomes Contents/MacOS/<installer name> in every installer bundle;
     * buildVmPath returns it and setStub replaces it.
     */
    private ZeroGe stub;
    /**
     * Read and written only through isPublished and setPublished; the build paths decide on
     * authentication from the build settings, not from this flag.
     */
    private boolean authenticatorEnabled = false;

    /**
     * Defaults the launcher to a file named JavaApplicationStub in the CD VM directory; call
     * setStub afterwards to use a different launcher.
     */
    public MacOSXInstallerBuilder(BuildTarget target, String name, BuildContext monitor, ZeroGe location) {
        super(target, name, monitor, location);
        this.setStub(new ZeroGe(this.getCdVmDir().getPath(), "JavaApplicationStub"));
    }

    /**
     * Left empty, so authenticatorEnabled keeps its value across calls.
     */
    public void resetFlags() {
    }

    /**
     * Returns the launcher stub, not a VM location; both bundle builders copy it under the
     * installer name so that it matches the executable named in Info.plist.
     */
    public ZeroGe buildVmPath() {
        return this.stub;
    }

    public void setStub(ZeroGe stub) {
        this.stub = stub;
    }

    /**
     * Runs publish, buildWeb and buildCd in that order with withVm false. An IOException from any
     * of them goes to reportVmError instead of propagating, and reportResult runs in either case;
     * a BuildException still escapes and skips reportResult.
     */
    public void buildNoVmStep() throws IOException, BuildException {
        try {
            boolean withVm = false;
            this.publish();
            this.buildWeb(withVm);
            this.buildCd(withVm);
        } catch (IOException e) {
            this.reportVmError(e);
        }

        this.reportResult();
    }

    /**
     * Exposes authenticatorEnabled under this name; it stays false until setPublished(true) is
     * called.
     */
    public boolean isPublished() {
        return this.authenticatorEnabled;
    }

    public void setPublished(boolean published) {
        this.authenticatorEnabled = published;
    }

    /**
     * Writes the web installer zip at getWebInstallerFile. The zip holds a .app bundle, which sits
     * inside an authenticator .app when Mac authentication is wanted. Afterwards it tags the file
     * type on a Mac host and sends a location notice. Nothing happens when the build is disabled.
     * An IOException is reported and rethrown; other exceptions and Errors are reported and
     * swallowed, and the tagging and notice steps still run after them.
     */
    private void isSafeOutputName() throws IOException {
        ZipOutputStream zipStream = null;
        // Stays empty for a plain bundle. With authentication it becomes
        // "<name>.app/Contents/Resources/", so every installer entry written after the branch
        // lands inside the outer app.
        String prefix = "";
        InstallFrameConfigurator frameConfigurator = this.getContext().getInstaller().getInstallFrameConfigurator();
        if (this.getContext().isBuildEnabled()) {
            try {
                // For example, if getInstallerName2 returns "Setup", the bundle is "Setup.app".
                String appName = new StringBuffer().append(this.getInstallerName2()).append(".app").toString();
                FileOutputStream fileStream = new FileOutputStream(this.getWebInstallerFile());
                zipStream = new ZipOutputStream(fileStream);
                Object firstEntry = null;
                Object secondEntry = null;
                Object thirdEntry = null;
                // With "Setup.app" and a '/' separator, the next lines give
                // Setup.app/Contents/Resources/, Setup.app/Contents/MacOS/ and
                // Setup.app/Contents/Resources/Java/.
                String contentsDir = new StringBuffer().append(appName).append(File.separator).append("Contents/").toString();
                String resourcesDir = new StringBuffer().append(contentsDir).append("Resources/").toString();
                String macOSDir = new StringBuffer().append(contentsDir).append("MacOS/").toString();
                String javaDir = new StringBuffer().append(resourcesDir).append("Java/").toString();
                // Scratch archive in the temp directory holding the two manifest files at its
                // root. It is added later as Java/installscript.zip and deleted after the outer
                // zip closes without error.
                ZeroGe installScriptZip = new ZeroGe(this.getContext().getTempDir(), "installscript.zip");
                ZipOutputStream scriptStream = new ZipOutputStream(new FileOutputStream(installScriptZip));
                this.addFileEntry(scriptStream, new ZeroGe(this.getContext().getManifestDir(), "uninstallmanifest.txt"), "uninstallmanifest.txt");
                this.addFileEntry(scriptStream, new ZeroGe(this.getContext().getManifestDir(), "laxmanifest.txt"), "laxmanifest.txt");
                // Closing writes the archive's central directory, so the file is complete before
                // addFileEntry reads it back from disk.
                scriptStream.flush();
                scriptStream.close();
                if (this.getContext().getBuildSettings().getWantAuthenticationMacOSX()) {
                    // The installer application is nested inside the authenticator application's resources
                    prefix = new StringBuffer().append(appName).append(File.separator).append("Contents/Resources/").toString();
                    // The authenticator's own PkgInfo, Info.plist and InfoPlist.strings go under
                    // the outer Contents. The plist uses authenticator true and forCd false, so
                    // image names in it are shortened to match the entry names below.
                    this.addFileEntry(zipStream, new ZeroGe(this.getCdVmDir(), "PkgInfo"), new StringBuffer().append(contentsDir).append("PkgInfo").toString());
                    // The plist is generated straight into the open zip entry, so no temporary
                    // file is needed.
                    zipStream.putNextEntry(new ZipEntry(FileUtil.normalizePath(new StringBuffer().append(contentsDir).append("Info.plist").toString(), (String)null)));
                    this.writeInfoPlist(zipStream, true, false);
                    zipStream.flush();
                    zipStream.closeEntry();
                    zipStream.putNextEntry(new ZipEntry(FileUtil.normalizePath(new StringBuffer().append(resourcesDir).append("InfoPlist.strings").toString(), (String)null)));
                    this.writeInfoPlistStrings(zipStream, true);
                    zipStream.flush();
                    zipStream.closeEntry();
                    this.addFileEntry(zipStream, new ZeroGe(this.getCdVmFile(), "IAAuthentication10_3"), new StringBuffer().append(macOSDir).append("IAAuthentication10_3").toString());
                    this.addFileEntry(zipStream, new ZeroGe(this.getCdVmFile(), "IAAuthentication10_4"), new StringBuffer().append(macOSDir).append("IAAuthentication10_4").toString());
                    // The launch script is stored under the installer name, which is the
                    // executable that writeInfoPlist declares for the bundle.
                    this.addFileEntry(zipStream, new ZeroGe(this.getCdVmFile(), "launchIAAuthentication.sh"), new StringBuffer().append(macOSDir).append(this.getInstallerName2()).toString());
                    this.addFileEntry(zipStream, new ZeroGe(this.getCdVmFile(), "Authenticator.icns"), new StringBuffer().append(resourcesDir).append("Authenticator.icns").toString());
                    // The three status images are optional: each one is added only if it exists in
                    // the source directory.
                    File authenticatedImage = new ZeroGe(this.getCdVmFile(), "authenticated.png");
                    if (authenticatedImage.exists()) {
                        this.addStreamEntry(zipStream, new FileInputStream(authenticatedImage), new StringBuffer().append(resourcesDir).append("authenticated.png").toString());
                    }

                    File notAuthenticatedImage = new ZeroGe(this.getCdVmFile(), "notauthenticated.png");
                    if (notAuthenticatedImage.exists()) {
                        this.addStreamEntry(zipStream, new FileInputStream(notAuthenticatedImage), new StringBuffer().append(resourcesDir).append("notauthenticated.png").toString());
                    }

                    File authenticatingImage = new ZeroGe(this.getCdVmFile(), "authenticating.png");
                    if (authenticatingImage.exists()) {
                        this.addStreamEntry(zipStream, new FileInputStream(authenticatingImage), new StringBuffer().append(resourcesDir).append("authenticating.png").toString());
                    }

                    // Background, panel image, lock icons and locale folders are packed only when
                    // the GUI option is set; MainMenu.nib below is packed either way.
                    if (this.getContext().getBuildSettings().getWantAuthenticationMacOSXShowGUI()) {
                        if (frameConfigurator.getUseBackgroundImage()) {
                            // The entry name is shortened to 31 characters, the same name
                            // writeInfoPlist writes as ZGBackgroundImage. false is passed as the
                            // last toEntryName argument instead of the default true.
                            this.addStreamEntry(zipStream, FileUtil.openStream(FileUtil.joinPath(frameConfigurator.getBackgroundImagePath(), frameConfigurator.getBackgroundImageName())), new StringBuffer().append(resourcesDir).append(shortenFileName(frameConfigurator.getBackgroundImageName())).toString(), false);
                        }

                        String panelImagePath = null;
                        String panelImageName = null;
                        // Decoration type 1 takes the installer's panel image. Type 2 takes the
                        // label background, but only when that option is on. Any other value
                        // leaves both names null, so no panel image is added.
                        if (frameConfigurator.getDecorationType() == 1) {
                            panelImagePath = FileUtil.joinPath(this.getContext().getInstaller().getPanelImagePath(), this.getContext().getInstaller().getPanelImageName());
                            panelImageName = this.getContext().getInstaller().getPanelImageName();
                        } else if (frameConfigurator.getDecorationType() == 2) {
                            if (frameConfigurator.getUseLabelBackgroundImage()) {
                                panelImagePath = FileUtil.joinPath(frameConfigurator.getLabelBackgroundImagePath(), frameConfigurator.getLabelBackgroundImageName());
                                panelImageName = frameConfigurator.getLabelBackgroundImageName();
                            }
                        }

                        // A null path, a null name or an empty name all skip the panel image.
                        if (panelImagePath != null && panelImageName != null && !panelImageName.isEmpty()) {
                            this.addStreamEntry(zipStream, FileUtil.openStream(panelImagePath), new StringBuffer().append(resourcesDir).append(shortenFileName(panelImageName)).toString(), false);
                        }

                        this.addFileEntry(zipStream, new ZeroGe(this.getCdVmFile(), "lock.tiff"), new StringBuffer().append(resourcesDir).append("lock.tiff").toString());
                        this.addFileEntry(zipStream, new ZeroGe(this.getCdVmFile(), "unlock.tiff"), new StringBuffer().append(resourcesDir).append("unlock.tiff").toString());
                        // Loops over a shallow copy of the locale vector, so the installer's own
                        // vector is not touched.
                        Vector guiLocales = (Vector)this.getContext().getInstaller().getLocalesToBuild().clone();
                        Object sourceEntry = null;
                        Object targetEntry = null;

                        for(int i = 0; i < guiLocales.size(); ++i) {
                            // For a locale such as "en", looks for en.lproj in the source
                            // directory and copies each file listed there into Resources/en.lproj/
                            // in the zip. Subdirectories are not walked.
                            File localeSourceDir = new File(this.getCdVmFile(), new StringBuffer().append(guiLocales.elementAt(i)).append(".lproj").toString());
                            if (localeSourceDir.exists()) {
                                File localeTargetDir = new File(resourcesDir, new StringBuffer().append(guiLocales.elementAt(i)).append(".lproj").toString());
                                String[] fileNames = localeSourceDir.list();

                                for(int j = 0; j < fileNames.length; ++j) {
                                    this.addFileEntry(zipStream, new ZeroGe(localeSourceDir, fileNames[j]), new StringBuffer().append(localeTargetDir).append(File.separator).append(fileNames[j]).toString());
                                }
                            }
                        }
                    }

                    // The three nib files go under Resources/MainMenu.nib/, matching the main nib
                    // name "MainMenu" that writeInfoPlist sets.
                    String nibName = "MainMenu.nib";
                    String nibDir = new StringBuffer().append(resourcesDir).append(nibName).append("/").toString();
                    ZeroGe nibSource = new ZeroGe(this.getCdVmFile(), nibName);
                    this.addFileEntry(zipStream, new ZeroGe(nibSource, "classes.nib"), new StringBuffer().append(nibDir).append(File.separator).append("classes.nib").toString());
                    this.addFileEntry(zipStream, new ZeroGe(nibSource, "info.nib"), new StringBuffer().append(nibDir).append(File.separator).append("info.nib").toString());
                    this.addFileEntry(zipStream, new ZeroGe(nibSource, "objects.nib"), new StringBuffer().append(nibDir).append(File.separator).append("objects.nib").toString());
                    // The directory names are rebuilt for the inner installer bundle. With "Setup"
                    // and the prefix they become
                    // Setup.app/Contents/Resources/Setup.app/Contents/..., which matches the
                    // ZGExecutable path that writeInfoPlist writes.
                    String innerAppName = new StringBuffer().append(this.getInstallerName2()).append(".app").toString();
                    contentsDir = new StringBuffer().append(innerAppName).append("/Contents/").toString();
                    resourcesDir = new StringBuffer().append(contentsDir).append("Resources/").toString();
                    macOSDir = new StringBuffer().append(contentsDir).append("MacOS/").toString();
                    javaDir = new StringBuffer().append(resourcesDir).append("Java/").toString();
                }

                // Installer bundle entries, all under prefix. Info.plist is written with
                // authenticator false and forCd false, so it gets the web main class and $JAVAROOT
                // on the class path.
                this.addFileEntry(zipStream, new ZeroGe(this.getCdVmDir(), "PkgInfo"), new StringBuffer().append(prefix).append(contentsDir).append("PkgInfo").toString());
                zipStream.putNextEntry(new ZipEntry(FileUtil.normalizePath(new StringBuffer().append(prefix).append(contentsDir).append("Info.plist").toString(), (String)null)));
                this.writeInfoPlist(zipStream, false, false);
                zipStream.flush();
                zipStream.closeEntry();
                zipStream.putNextEntry(new ZipEntry(FileUtil.normalizePath(new StringBuffer().append(prefix).append(resourcesDir).append("InfoPlist.strings").toString(), (String)null)));
                this.writeInfoPlistStrings(zipStream, false);
                zipStream.flush();
                zipStream.closeEntry();
                // The launcher stub becomes the bundle executable, under the same name that
                // Info.plist declares.
                this.addFileEntry(zipStream, this.buildVmPath(), new StringBuffer().append(prefix).append(macOSDir).append(this.getInstallerName2()).toString());
                this.addFileEntry(zipStream, new ZeroGe(this.getCdVmDir(), "SelfExtractor.icns"), new StringBuffer().append(prefix).append(resourcesDir).append("SelfExtractor.icns").toString());
                // Execute.zip and its two sibling properties files are read from the directory
                // that holds getWebExecute.
                this.addFileEntry(zipStream, this.getWebExecute(), new StringBuffer().append(prefix).append(javaDir).append("Execute.zip").toString());
                this.addFileEntry(zipStream, new File(this.getWebExecute().getParentFile(), "InstalledMedias.properties"), new StringBuffer().append(prefix).append(javaDir).append("InstalledMedias.properties").toString());
                this.addFileEntry(zipStream, new File(this.getWebExecute().getParentFile(), "MediaFiles.properties"), new StringBuffer().append(prefix).append(javaDir).append("MediaFiles.properties").toString());
                // Resource1.zip is always added under the resource directory for index 1;
                // MediaId.properties is added only if the context's file for it exists.
                String resourcePrefix = new StringBuffer().append(prefix).append(javaDir).append(ResourcePaths.getResourceDirectory(1L)).toString();
                this.addFileEntry(zipStream, this.getContext().getResourceZip(this.getWebExecute(), 1), new StringBuffer().append(resourcePrefix).append("Resource1.zip").toString());
                if (this.getContext().getMediaIdFile(this.getWebExecute(), 1).exists()) {
                    this.addFileEntry(zipStream, this.getContext().getMediaIdFile(this.getWebExecute(), 1), new StringBuffer().append(resourcePrefix).append("MediaId.properties").toString());
                }

                this.addFileEntry(zipStream, this.getContext().getClassesZip(), new StringBuffer().append(prefix).append(javaDir).append("IAClasses.zip").toString());
                this.addFileEntry(zipStream, installScriptZip, new StringBuffer().append(prefix).append(javaDir).append("installscript.zip").toString());
                // Adds only empty directory entries, one per locale to build, with no files
                // inside.
                Vector locales = (Vector)this.getContext().getInstaller().getLocalesToBuild().clone();

                for(int i = 0; i < locales.size(); ++i) {
                    this.addDirectoryEntry(zipStream, new StringBuffer().append(prefix).append(resourcesDir).append((String)locales.elementAt(i)).append(".lproj").toString());
                }

                // Closing writes the zip's central directory; only then is the scratch script
                // archive deleted.
                zipStream.flush();
                zipStream.close();
                installScriptZip.delete();
            } catch (IOException e) {
                // The localized message has #INSTALLTYPE# filled in with the web type. Closing
                // afterwards is best effort: any failure there is ignored, including a stream that
                // was never opened, and the original IOException is rethrown.
                IAStatement statement = new IAStatement(LocaleStrings.get("Designer.Build.BuildInstaller.macosxInstallerIOError"));
                statement.substitute("#INSTALLTYPE#", LocaleStrings.get("Designer.Build.BuildInstaller.buildWeb"));
                this.getContext().reportError(e, statement.toString());

                try {
                    zipStream.flush();
                    zipStream.close();
                } catch (Exception ignored) {
                }

                throw e;
            } catch (Exception e) {
                // Any other exception is reported with a fixed message and not rethrown, so the
                // method goes on to tag the file and send the location notice.
                this.getContext().reportError(e, "Unknown error creating Mac OS X Web installer.");

                try {
                    zipStream.flush();
                    zipStream.close();
                } catch (Exception ignored) {
                }
            } catch (Error e) {
                // Errors are reported as internal errors with code 799 and swallowed.
                this.getContext().reportInternalError(e, "Unknown internal error creating Mac OS X Web installer.", 799);

                try {
                    zipStream.flush();
                    zipStream.close();
                } catch (Exception ignored) {
                }
            }

            // Only on a Mac build host are the two four-character codes passed to
            // ZeroGe.setFileType for the output zip.
            if (SystemInfo.isMac) {
                ZeroGe.setFileType((File)this.getWebInstallerFile(), "SIT!", "SITx");
            }

            // Fills the #OS#, #Type# and #VMStatus# placeholders and appends the absolute output
            // path; the notice is also sent after a swallowed failure.
            IAStatement statement = new IAStatement(LocaleStrings.get("Designer.Build.BuildInstaller.curInstallerIsLocatedAt"));
            statement.substitute("#OS#", "MacOSX");
            statement.substitute("#Type#", LocaleStrings.get("Designer.Build.BuildInstaller.buildWeb"));
            statement.substitute("#VMStatus#", LocaleStrings.get("Designer.Build.BuildInstaller.buildWithoutVM"));
            this.notifyListeners(new StringBuffer().append(statement).append(": \n").append(this.getWebInstallerFile().getAbsolutePath()).toString());
        }
    }

    /**
     * Builds the CD bundle directory at getCdNoVmArtifact. With authentication, that directory
     * becomes the authenticator app and createAppBundle builds the installer app under its
     * Resources. Without it, createAppBundle fills the directory directly. Single-file CD builds
     * then package the media into <output>/MacOSX. An IOException is reported and rethrown; other
     * exceptions and Errors are reported and swallowed. Nothing happens when the build is
     * disabled.
     */
    private void createMacOSXCDInstaller() throws IOException {
        InstallFrameConfigurator frameConfigurator = this.getContext().getInstaller().getInstallFrameConfigurator();
        if (this.getContext().isBuildEnabled()) {
            try {
                if (this.getContext().getBuildSettings().getWantAuthenticationMacOSX()) {
                    ZeroGe appDir = new ZeroGe(this.getCdNoVmArtifact());
                    ZeroGe contentsDir = new ZeroGe(appDir, "Contents/");
                    ZeroGe resourcesDir = new ZeroGe(contentsDir, "Resources/");
                    ZeroGe macOSDir = new ZeroGe(contentsDir, "MacOS/");
                    // Resources and MacOS are created before any file is copied under them.
                    this.getContext().createDirectory(resourcesDir);
                    this.getContext().createDirectory(macOSDir);
                    StreamUtil.copy(new FileInputStream(new ZeroGe(this.getCdVmDir(), "PkgInfo")), new FileOutputStream(new ZeroGe(contentsDir, "PkgInfo")));
                    FileOutputStream plistStream = new FileOutputStream(new ZeroGe(contentsDir, "Info.plist"));
                    // authenticator true and forCd true: panel image names in this plist keep
                    // their full length, matching the files copied below under their original
                    // names.
                    this.writeInfoPlist(plistStream, true, true);
                    plistStream.close();
                    StreamUtil.copy(new FileInputStream(new ZeroGe(this.getCdVmFile(), "IAAuthentication10_3")), new FileOutputStream(new ZeroGe(macOSDir, "IAAuthentication10_3")));
                    StreamUtil.copy(new FileInputStream(new ZeroGe(this.getCdVmFile(), "IAAuthentication10_4")), new FileOutputStream(new ZeroGe(macOSDir, "IAAuthentication10_4")));
                    StreamUtil.copy(new FileInputStream(new ZeroGe(this.getCdVmFile(), "launchIAAuthentication.sh")), new FileOutputStream(new ZeroGe(macOSDir, this.getInstallerName2())));
                    StreamUtil.copy(new FileInputStream(new ZeroGe(this.getCdVmFile(), "Authenticator.icns")), new FileOutputStream(new ZeroGe(resourcesDir, "Authenticator.icns")));
                    File authenticatedImage = new ZeroGe(this.getCdVmFile(), "authenticated.png");
                    if (authenticatedImage.exists()) {
                        StreamUtil.copy(new FileInputStream(authenticatedImage), new FileOutputStream(new ZeroGe(resourcesDir, "authenticated.png")));
                    }

                    File notAuthenticatedImage = new ZeroGe(this.getCdVmFile(), "notauthenticated.png");
                    if (notAuthenticatedImage.exists()) {
                        StreamUtil.copy(new FileInputStream(notAuthenticatedImage), new FileOutputStream(new ZeroGe(resourcesDir, "notauthenticated.png")));
                    }

                    File authenticatingImage = new ZeroGe(this.getCdVmFile(), "authenticating.png");
                    if (authenticatingImage.exists()) {
                        StreamUtil.copy(new FileInputStream(authenticatingImage), new FileOutputStream(new ZeroGe(resourcesDir, "authenticating.png")));
                    }

                    // Unlike the web path, the background, panel image, lock icons and locale
                    // files here are copied whether or not the GUI option is set.
                    if (frameConfigurator.getUseBackgroundImage()) {
                        StreamUtil.copy(FileUtil.openStream(FileUtil.joinPath(frameConfigurator.getBackgroundImagePath(), frameConfigurator.getBackgroundImageName())), new FileOutputStream(new ZeroGe(resourcesDir, frameConfigurator.getBackgroundImageName())));
                    }

                    String panelImagePath = null;
                    String panelImageName = null;
                    // Uses the same decoration selection as the web path: type 1 takes the
                    // installer panel image, type 2 takes the label background only when enabled,
                    // and other values copy nothing.
                    if (frameConfigurator.getDecorationType() == 1) {
                        panelImagePath = FileUtil.joinPath(this.getContext().getInstaller().getPanelImagePath(), this.getContext().getInstaller().getPanelImageName());
                        panelImageName = this.getContext().getInstaller().getPanelImageName();
                    } else if (frameConfigurator.getDecorationType() == 2) {
                        if (frameConfigurator.getUseLabelBackgroundImage()) {
                            panelImagePath = FileUtil.joinPath(frameConfigurator.getLabelBackgroundImagePath(), frameConfigurator.getLabelBackgroundImageName());
                            panelImageName = frameConfigurator.getLabelBackgroundImageName();
                        }
                    }

                    // The file is saved under its unshortened name, which matches the names
                    // writeInfoPlist writes when forCd is true.
                    if (panelImagePath != null && panelImageName != null && !panelImageName.isEmpty()) {
                        StreamUtil.copy(FileUtil.openStream(panelImagePath), new FileOutputStream(new ZeroGe(resourcesDir, panelImageName)));
                    }

                    StreamUtil.copy(new FileInputStream(new ZeroGe(this.getCdVmFile(), "lock.tiff")), new FileOutputStream(new ZeroGe(resourcesDir, "lock.tiff")));
                    StreamUtil.copy(new FileInputStream(new ZeroGe(this.getCdVmFile(), "unlock.tiff")), new FileOutputStream(new ZeroGe(resourcesDir, "unlock.tiff")));
                    // Authenticator variant of the strings file, written next to the icons in
                    // Resources.
                    FileOutputStream stringsStream = new FileOutputStream(new ZeroGe(resourcesDir, "InfoPlist.strings"));
                    this.writeInfoPlistStrings(stringsStream, true);
                    stringsStream.close();
                    String nibName = "MainMenu.nib/";
                    ZeroGe nibSource = new ZeroGe(this.getCdVmFile(), "MainMenu.nib/");
                    ZeroGe nibTarget = new ZeroGe(resourcesDir, "MainMenu.nib/");
                    // The nib directory must exist before the three nib files are copied into it.
                    this.getContext().createDirectory(nibTarget);
                    StreamUtil.copy(new FileInputStream(new ZeroGe(nibSource, "classes.nib")), new FileOutputStream(new ZeroGe(nibTarget, "classes.nib")));
                    StreamUtil.copy(new FileInputStream(new ZeroGe(nibSource, "info.nib")), new FileOutputStream(new ZeroGe(nibTarget, "info.nib")));
                    StreamUtil.copy(new FileInputStream(new ZeroGe(nibSource, "objects.nib")), new FileOutputStream(new ZeroGe(nibTarget, "objects.nib")));
                    Vector locales = (Vector)this.getContext().getInstaller().getLocalesToBuild().clone();
                    Object sourceEntry = null;
                    Object targetEntry = null;

                    // A locale folder is created only for locales whose .lproj exists in the
                    // source. Each file in it is copied flat, without descending into
                    // subdirectories.
                    for(int i = 0; i < locales.size(); ++i) {
                        File localeSourceDir = new File(this.getCdVmFile(), new StringBuffer().append(locales.elementAt(i)).append(".lproj").toString());
                        if (localeSourceDir.exists()) {
                            File localeTargetDir = new File(resourcesDir, new StringBuffer().append(locales.elementAt(i)).append(".lproj").toString());
                            this.getContext().createDirectory(localeTargetDir);
                            String[] fileNames = localeSourceDir.list();

                            for(int j = 0; j < fileNames.length; ++j) {
                                StreamUtil.copy(new FileInputStream(new ZeroGe(localeSourceDir, fileNames[j])), new FileOutputStream(new ZeroGe(localeTargetDir, fileNames[j])));
                            }
                        }
                    }

                    // The inner app is named from the installer info data plus ".app" and sits
                    // inside the authenticator's Resources.
                    ZeroGe innerApp = new ZeroGe(resourcesDir, new StringBuffer().append(this.getContext().getInstaller().getInstallerInfoData().getInstallerName()).append(".app/").toString());
                    this.createAppBundle(innerApp, this.getCdExecute(), false);
                } else {
                    this.createAppBundle(this.getCdNoVmArtifact(), this.getCdExecute(), false);
                }

                // Single-file CD builds also package the directory holding the CD Execute.zip into
                // a MacOSX folder under the output directory.
                if (this.isCdSingleFile()) {
                    File macOSXDir = new File(this.getContext().getOutputDir(), "MacOSX");
                    this.getContext().packageMedia(this.getCdExecute().getParentFile(), this.getCdExecute(), macOSXDir);
                }
            } catch (IOException e) {
                // The localized message gets the CD type for #INSTALLTYPE#; the exception is
                // rethrown after reporting, so neither the tagging step nor the location notice
                // runs.
                IAStatement statement = new IAStatement(LocaleStrings.get("Designer.Build.BuildInstaller.macosxInstallerIOError"));
                statement.substitute("#INSTALLTYPE#", LocaleStrings.get("Designer.Build.BuildInstaller.buildCD"));
                this.getContext().reportError(e, statement.toString());
                throw e;
            } catch (Exception e) {
                // Reported, then listeners receive the failure text with the context's error
                // details; the method then continues to tag the bundle and send the location
                // notice.
                this.getContext().reportError(e, "Unknown error creating Mac OS X CD-ROM installer.");
                this.notifyListeners(new StringBuffer().append(LocaleStrings.get("Designer.Build.BuildInstaller.buildFailure")).append(": ").append(this.getContext().getErrorDetails()).toString());
            } catch (Error e) {
                // Errors are reported as internal with code -1 and swallowed, with no failure
                // notice to listeners.
                this.getContext().reportInternalError(e, "Unknown internal error creating Mac OS X CD-ROM installer.", -1);
            }

            // On a Mac host, the bundle directory itself gets the two four-character codes through
            // ZeroGe.setFileType.
            if (SystemInfo.isMac) {
                ZeroGe.setFileType((File)this.getCdNoVmArtifact(), "APPL", "Java");
            }

            IAStatement statement = new IAStatement(LocaleStrings.get("Designer.Build.BuildInstaller.curInstallerIsLocatedAt"));
            statement.substitute("#OS#", "MacOSX");
            statement.substitute("#Type#", LocaleStrings.get("Designer.Build.BuildInstaller.buildCD"));
            statement.substitute("#VMStatus#", LocaleStrings.get("Designer.Build.BuildInstaller.buildWithoutVM"));
            this.notifyListeners(new StringBuffer().append(statement).append(": \n").append(this.getCdNoVmArtifact().getAbsolutePath()).toString());
        }
    }

    /**
     * Lays out a complete installer bundle at appDir: Java archives, relauncher properties for CD
     * builds, PkgInfo, Info.plist, strings, icon, launcher and empty locale folders. forWeb picks
     * the source of Execute.zip and whether relauncher.properties is written; both calls in this
     * class pass false. executeFile is only used in the single-file step at the end.
     */
    private void createAppBundle(ZeroGe appDir, ZeroGe executeFile, boolean forWeb) throws IOException, BuildException {
        ZeroGe contentsDir = new ZeroGe(appDir, "Contents/");
        ZeroGe resourcesDir = new ZeroGe(contentsDir, "Resources/");
        ZeroGe javaDir = new ZeroGe(resourcesDir, "Java/");
        ZeroGe macOSDir = new ZeroGe(contentsDir, "MacOS/");
        this.getContext().createDirectory(javaDir);
        this.getContext().createDirectory(macOSDir);
        // Rebuilds the same scratch script archive as the web path, holding the two manifest
        // files, before it is copied into Java.
        ZeroGe installScriptZip = new ZeroGe(this.getContext().getTempDir(), "installscript.zip");
        ZipOutputStream scriptStream = new ZipOutputStream(new FileOutputStream(installScriptZip));
        this.addFileEntry(scriptStream, new ZeroGe(this.getContext().getManifestDir(), "uninstallmanifest.txt"), "uninstallmanifest.txt");
        this.addFileEntry(scriptStream, new ZeroGe(this.getContext().getManifestDir(), "laxmanifest.txt"), "laxmanifest.txt");
        scriptStream.flush();
        scriptStream.close();
        // CD branch: copies Execute.zip and its two sibling properties files from the CD execute
        // directory, then writes relauncher.properties.
        if (!forWeb) {
            StreamUtil.copy(new FileInputStream(this.getCdExecute()), new FileOutputStream(new ZeroGe(javaDir, "Execute.zip")));
            StreamUtil.copy(new FileInputStream(new File(this.getCdExecute().getParentFile(), "InstalledMedias.properties")), new FileOutputStream(new ZeroGe(javaDir, "InstalledMedias.properties")));
            StreamUtil.copy(new FileInputStream(new File(this.getCdExecute().getParentFile(), "MediaFiles.properties")), new FileOutputStream(new ZeroGe(javaDir, "MediaFiles.properties")));
            // Names the properties file in application.args. Heap entries appear only when set,
            // and both redirects fall back to "console", as in writeInfoPlist. Properties.store
            // also writes the comment line and a timestamp line.
            Properties properties = new Properties();
            properties.put("application.name", this.getContext().getInstaller().getInstallerInfoData().getInstallerName());
            if (this.getContext().getBuildSettings().getMinHeapSize() != null) {
                properties.put("heap.initial", this.getContext().getBuildSettings().getMinHeapSize());
            }
            if (this.getContext().getBuildSettings().getMaxHeapSize() != null) {
                properties.put("heap.max", this.getContext().getBuildSettings().getMaxHeapSize());
            }
            properties.put("args.extra", this.getContext().getBuildSettings().getOptionalInstallerArguments());
            properties.put("args.debug.location", this.getContext().getBuildSettings().getInstallerRemoteDebugger());
            properties.put("application.args", "relauncher.properties");
            properties.put("com.apple.mrj.application.growbox.intrudes", "true");
            properties.put("lax.main.class", "com.zerog.ia.installer.Main");
            properties.put("lax.main.method", "main");
            String stderrRedirect = this.getContext().getBuildSettings().getStderrRedirect();
            if (stderrRedirect == null) {
                stderrRedirect = "console";
            }

            properties.put("lax.stderr.redirect", stderrRedirect);
            String stdoutRedirect = this.getContext().getBuildSettings().getStdoutRedirect();
            if (stdoutRedirect == null) {
                stdoutRedirect = "console";
            }

            properties.put("lax.stdout.redirect", stdoutRedirect);
            FileOutputStream propertiesStream = new FileOutputStream(new File(javaDir, "relauncher.properties"));
            properties.store(propertiesStream, "Mac OS X - Relauncher Properties");
            if (propertiesStream != null) {
                propertiesStream.close();
            }
        } else {
            // Web branch: the same three files come from the web execute directory, and no
            // relauncher properties are written.
            StreamUtil.copy(new FileInputStream(this.getWebExecute()), new FileOutputStream(new ZeroGe(javaDir, "Execute.zip")));
            StreamUtil.copy(new FileInputStream(new File(this.getWebExecute().getParentFile(), "InstalledMedias.properties")), new FileOutputStream(new ZeroGe(javaDir, "InstalledMedias.properties")));
            StreamUtil.copy(new FileInputStream(new File(this.getWebExecute().getParentFile(), "MediaFiles.properties")), new FileOutputStream(new ZeroGe(javaDir, "MediaFiles.properties")));
        }

        // Class archive and script archive are copied for both variants.
        StreamUtil.copy(new FileInputStream(this.getContext().getClassesZip()), new FileOutputStream(new ZeroGe(javaDir, "IAClasses.zip")));
        StreamUtil.copy(new FileInputStream(installScriptZip), new FileOutputStream(new ZeroGe(javaDir, "installscript.zip")));
        StreamUtil.copy(new FileInputStream(new ZeroGe(this.getCdVmDir(), "PkgInfo")), new FileOutputStream(new ZeroGe(contentsDir, "PkgInfo")));
        FileOutputStream plistStream = new FileOutputStream(new ZeroGe(contentsDir, "Info.plist"));
        // authenticator false and forCd true: the plist names the relauncher main class, leaves
        // $JAVAROOT itself off the class path and never adds remote debug options.
        this.writeInfoPlist(plistStream, false, true);
        plistStream.flush();
        plistStream.close();
        FileOutputStream stringsStream = new FileOutputStream(new ZeroGe(resourcesDir, "InfoPlist.strings"));
        this.writeInfoPlistStrings(stringsStream, false);
        stringsStream.flush();
        stringsStream.close();
        // Launcher stub copied under the installer name, which is the executable that Info.plist
        // declares.
        StreamUtil.copy(new FileInputStream(this.buildVmPath()), new FileOutputStream(new ZeroGe(macOSDir, this.getInstallerName2())));
        StreamUtil.copy(new FileInputStream(new ZeroGe(this.getCdVmDir(), "SelfExtractor.icns")), new FileOutputStream(new ZeroGe(resourcesDir, "SelfExtractor.icns")));
        Vector locales = (Vector)this.getContext().getInstaller().getLocalesToBuild().clone();

        // Creates an empty .lproj directory per locale to build, as the web zip does with
        // directory entries.
        for(int i = 0; i < locales.size(); ++i) {
            this.getContext().createDirectory(new File(resourcesDir, new StringBuffer().append((String)locales.elementAt(i)).append(".lproj").toString()));
        }

        // In single-file builds the Execute.zip copied above is overwritten with executeFile.
        if (this.isCdSingleFile()) {
            CopyFile.copyFile(executeFile, new ZeroGe(javaDir, "Execute.zip"));
        }

    }

    /**
     * Opens the entry before opening the file, so a missing file throws after the entry has been
     * started and before any data is copied.
     */
    private void addFileEntry(ZipOutputStream zipStream, File file, String entryName, boolean adjustName) throws IOException {
        zipStream.putNextEntry(new ZipEntry(FileUtil.toEntryName(entryName, (String)null, adjustName)));
        StreamUtil.transfer(new FileInputStream(file), zipStream, true, false);
        zipStream.closeEntry();
    }

    /**
     * Defaults the last toEntryName argument to true; the image entries in the web path call the
     * four-argument form with false.
     */
    private void addFileEntry(ZipOutputStream zipStream, File file, String entryName) throws IOException {
        this.addFileEntry(zipStream, file, entryName, true);
    }

    /**
     * Same as addFileEntry, but it reads from a stream the caller has already opened, such as one
     * from FileUtil.openStream.
     */
    private void addStreamEntry(ZipOutputStream zipStream, InputStream input, String entryName, boolean adjustName) throws IOException {
        zipStream.putNextEntry(new ZipEntry(FileUtil.toEntryName(entryName, (String)null, adjustName)));
        StreamUtil.transfer(input, zipStream, true, false);
        zipStream.closeEntry();
    }

    private void addStreamEntry(ZipOutputStream zipStream, InputStream input, String entryName) throws IOException {
        this.addStreamEntry(zipStream, input, entryName, true);
    }

    /**
     * The bundle name is the product name. The get-info and short-version strings are identical
     * fixed texts, chosen by the authenticator flag, so the wrapper and the installer bundle show
     * different versions.
     */
    private void writeInfoPlistStrings(OutputStream stream, boolean authenticator) throws IOException {
        InfoPlistStringsWriter writer = new InfoPlistStringsWriter();
        writer.setBundleName(this.getContext().getInstaller().getInstallerInfoData().getProductName());
        writer.setCopyright("Copyright © 2006 Example Software Ltd.");
        if (authenticator) {
            writer.setGetInfoString("InstallAnywhere Authenticator version 1.2 Installer");
            writer.setShortVersion("InstallAnywhere Authenticator version 1.2 Installer");
        } else {
            writer.setGetInfoString("InstallAnywhere version 8.0 Installer");
            writer.setShortVersion("InstallAnywhere version 8.0 Installer");
        }

        writer.write(stream);
    }

    /**
     * Fills one Info.plist between begin and finish. The authenticator branch sets the nib,
     * principal class, the nested executable path and the GUI keys. The installer branch sets the
     * class path, a main class picked by forCd, launcher properties and heap options. Both then
     * get the JVM version, the optional arguments as VM options and, for web debug builds only,
     * the remote debug options.
     */
    public void writeInfoPlist(InfoPlistWriter writer, boolean authenticator, boolean forCd) throws IOException {
        writer.begin();
        writer.setBundleName(this.getContext().getInstaller().getInstallerInfoData().getProductName());
        writer.setExecutable(this.getInstallerName2());
        String optionalArguments;
        if (authenticator) {
            writer.setBundleVersion("1.2");
            writer.setGetInfoString(AUTHENTICATOR_COPYRIGHT);
            writer.setIconFile("Authenticator.icns");
            writer.setMainNibFile("MainMenu");
            writer.setPrincipalClass("NSApplication");
            // With installer name "Setup" this gives
            // "Contents/Resources/Setup.app/Contents/MacOS/Setup", the inner launcher's path
            // relative to the outer bundle.
            StringBuffer executablePath = new StringBuffer();
            executablePath.append("Contents/Resources/");
            executablePath.append(this.getInstallerName2());
            executablePath.append(".app/Contents/MacOS/");
            executablePath.append(this.getInstallerName2());
            writer.putEntry("ZGExecutable", executablePath.toString());
            if (this.getContext().getBuildSettings().getWantAuthenticationMacOSXShowGUI()) {
                InstallFrameConfigurator frameConfigurator = this.getContext().getInstaller().getInstallFrameConfigurator();
                if (frameConfigurator.getUseBackgroundImage()) {
                    // The background name is shortened in both CD and web plists.
                    writer.putEntry("ZGBackgroundImage", this.shortenFileName(frameConfigurator.getBackgroundImageName()));
                    if (frameConfigurator.getFitBackgroundImageHorizontally()) {
                        writer.putEntry("ZGBackgroundImageScaleHorizontally", "YES");
                    } else {
                        writer.putEntry("ZGBackgroundImageScaleHorizontally", "NO");
                    }

                    if (frameConfigurator.getFitBackgroundImageVertically()) {
                        writer.putEntry("ZGBackgroundImageScaleVertically", "YES");
                    } else {
                        writer.putEntry("ZGBackgroundImageScaleVertically", "NO");
                    }
                }

                String preAuthImage = null;
                String postAuthImage = null;
                // Both pre- and post-authentication keys receive the same image, chosen by the
                // same decoration rule used when the images are copied.
                if (frameConfigurator.getDecorationType() == 1) {
                    preAuthImage = this.getContext().getInstaller().getPanelImageName();
                    postAuthImage = this.getContext().getInstaller().getPanelImageName();
                } else if (frameConfigurator.getDecorationType() == 2) {
                    if (frameConfigurator.getUseLabelBackgroundImage()) {
                        preAuthImage = frameConfigurator.getLabelBackgroundImageName();
                        postAuthImage = frameConfigurator.getLabelBackgroundImageName();
                    }
                }

                // Web plists shorten the panel name to match the 31-character zip entry; CD plists
                // keep the full name of the copied file.
                if (preAuthImage != null) {
                    if (!forCd) {
                        preAuthImage = this.shortenFileName(preAuthImage);
                    }

                    writer.putEntry("ZGPanelImagePreAuthentication", preAuthImage);
                }

                if (postAuthImage != null) {
                    if (!forCd) {
                        postAuthImage = this.shortenFileName(postAuthImage);
                    }

                    writer.putEntry("ZGPanelImagePostAuthentication", postAuthImage);
                }

                writer.putEntry("ZGShouldShowGUI", "YES");
            } else {
                writer.putEntry("ZGShouldShowGUI", "NO");
            }

            writer.putEntry("ZGAuthenticatorMode", "install");
        } else {
            writer.setBundleVersion("6.0");
            writer.setGetInfoString(new StringBuffer().append(ProductInfo.getFullName()).append(", Copyright ").append('©').append(" 1997-2007 Example Software Ltd.").toString());
            writer.setIconFile("SelfExtractor.icns");
            // All three archives resolve against $JAVAROOT. Web bundles also put $JAVAROOT itself
            // on the class path and use a different main class than CD bundles, which start the
            // relauncher.
            writer.addClassPathEntry("$JAVAROOT/Execute.zip");
            writer.addClassPathEntry("$JAVAROOT/IAClasses.zip");
            writer.addClassPathEntry("$JAVAROOT/installscript.zip");
            if (forCd) {
                writer.setMainClass("com.zerog.util.relaunchers.MacOSXRelauncher");
            } else {
                writer.addClassPathEntry("$JAVAROOT");
                writer.setMainClass("com.zerog.lax.LAX");
            }

            writer.putProperty("com.apple.mrj.application.growbox.intrudes", "true");
            writer.putProperty("lax.main.class", "com.zerog.ia.installer.Main");
            writer.putProperty("lax.main.method", "main");
            // A null redirect setting falls back to "console" for both stderr and stdout.
            String stderrRedirect = this.getContext().getBuildSettings().getStderrRedirect();
            if (stderrRedirect != null) {
                writer.putProperty("lax.stderr.redirect", stderrRedirect);
            } else {
                writer.putProperty("lax.stderr.redirect", "console");
            }

            String stdoutRedirect = this.getContext().getBuildSettings().getStdoutRedirect();
            if (stdoutRedirect != null) {
                writer.putProperty("lax.stdout.redirect", stdoutRedirect);
            } else {
                writer.putProperty("lax.stdout.redirect", "console");
            }

            // A set size goes through formatHeapSize with its own fallback. For example,
            // "33554432" becomes "-Xms32m", "64m" becomes "-Xms64m" and "abc" becomes "-Xms16m".
            // When unset, the defaults are -Xms16m and -Xmx48m.
            String minHeapSize = this.getContext().getBuildSettings().getMinHeapSize();
            if (minHeapSize != null) {
                StringBuffer buffer = new StringBuffer();
                buffer.append("-Xms");
                buffer.append(this.formatHeapSize(minHeapSize, "16"));
                writer.addVmOption(buffer.toString());
            } else {
                writer.addVmOption("-Xms16m");
            }

            String maxHeapSize = this.getContext().getBuildSettings().getMaxHeapSize();
            if (maxHeapSize != null) {
                StringBuffer buffer = new StringBuffer();
                buffer.append("-Xmx");
                buffer.append(this.formatHeapSize(maxHeapSize, "48"));
                writer.addVmOption(buffer.toString());
            } else {
                writer.addVmOption("-Xmx48m");
            }
        }

        writer.setJvmVersion(this.getContext().getBuildSettings().getMacOSXPlatformVMVersion());
        // The optional arguments are split on single spaces, one VM option per token. For example,
        // "-Dfoo=1 -verbose" gives two options, and an empty string adds none.
        optionalArguments = this.getContext().getBuildSettings().getOptionalInstallerArguments();
        StringTokenizer tokenizer = new StringTokenizer(optionalArguments, " ");

        String argument;
        while(tokenizer.hasMoreTokens()) {
            argument = tokenizer.nextToken();
            writer.addVmOption(argument);
        }

        // All four conditions must hold, and CD plists never get these options. For example,
        // address "host:5005" yields "-Xrunjdwp:transport=dt_socket,server=n,address=host:5005".
        if (this.getContext().isDebugBuild() && TInstallerSettings.remoteDebugAllowed && this.getContext().getBuildSettings().getInstallerRemoteDebugger().length() > 0 && !forCd) {
            writer.addVmOption("-Xdebug");
            writer.addVmOption("-Xnoagent");
            writer.addVmOption("-Djava.compiler=NONE");
            argument = new StringBuffer().append("-Xrunjdwp:transport=dt_socket,server=n,address=").append(this.getContext().getBuildSettings().getInstallerRemoteDebugger()).toString();
            writer.addVmOption(argument);
        }

        writer.finish();
    }

    /**
     * Any lowercase 'm' anywhere passes the string through unchanged. Otherwise the integer
     * division truncates: "50000000" gives "47m", and anything under 1048576 gives "0m". Uppercase
     * "64M" or a number beyond int range fails to parse and yields defaultSize plus "m".
     */
    public String formatHeapSize(String size, String defaultSize) {
        StringBuffer buffer = new StringBuffer();
        // Sizes without an 'm' suffix are given in bytes and converted to megabytes
        if (size.indexOf(109) == -1) {
            try {
                buffer.append(Integer.parseInt(size) / 1048576);
                buffer.append('m');
            } catch (NumberFormatException e) {
                buffer.append(new StringBuffer().append(defaultSize).append("m").toString());
            }
        } else {
            buffer.append(size);
        }

        return buffer.toString();
    }

    /**
     * Wraps the stream so that zip entries and plain files share one plist generator.
     */
    public void writeInfoPlist(OutputStream stream, boolean authenticator, boolean forCd) throws IOException {
        this.writeInfoPlist(new InfoPlistWriter(stream), authenticator, forCd);
    }

    // Limits a file name to 31 characters, keeping its extension
    public static String shortenFileName(String fileName) {
        // The path is normalized first, and null or names of 31 characters or less come back
        // without cutting. For example, the 39-character "a_very_long_background_picture_name.png"
        // keeps ".png" and its first 27 characters, giving "a_very_long_background_pict.png". A
        // name with no dot is simply cut to 31 characters.
        int maxLength = 31;
        String result = FileUtil.normalizePath(fileName, (String)null);
        if (result != null && result.length() > 31) {
            int dotIndex = result.lastIndexOf(46);
            if (dotIndex != -1) {
                String extension = result.substring(dotIndex);
                result = result.substring(0, 31 - extension.length());
                StringBuffer buffer = new StringBuffer();
                buffer.append(result);
                buffer.append(extension);
                result = buffer.toString();
            } else {
                result = result.substring(0, 31);
            }
        }

        return result;
    }

    private void addDirectoryEntry(ZipOutputStream zipStream, String path) throws IOException {
        // The trailing slash makes this a directory entry, and closing it at once leaves it with
        // no data.
        zipStream.putNextEntry(new ZipEntry(new StringBuffer().append(FileUtil.normalizePath(path, (String)null)).append("/").toString()));
        zipStream.closeEntry();
    }

    /**
     * Points the web execute file at <web base dir>/InstallerData/Execute.zip; ensureWebArtifact
     * sets the same value from the context, and whichever runs last decides.
     */
    public void buildWebVmDirStep() throws IOException {
        ZeroGe executeFile = new ZeroGe(new StringBuffer().append(this.getWebBaseDir().getPath()).append(File.separator).append("InstallerData").toString(), "Execute.zip");
        this.setWebExecute(executeFile);
    }

    public void ensureWebArtifact() throws IOException, BuildException {
        super.ensureWebArtifact();
        // Must follow the base call, which prepares the artifact; the web execute is then taken
        // from the context.
        this.setWebExecute(this.getContext().getWebExecuteFile());
    }

    /**
     * withVm is ignored, and the web zip is always built the same way.
     */
    public void postWebBuild(boolean withVm) throws IOException, BuildException {
        this.isSafeOutputName();
    }

    /**
     * Points the CD execute file at <CD dir>/InstallerData/Execute.zip; ensureCdArtifact may
     * replace it with the context's file.
     */
    public void cdPrepareVm() throws IOException {
        ZeroGe executeFile = new ZeroGe(new StringBuffer().append(this.getCdDir().getPath()).append(File.separator).append("InstallerData").toString(), "Execute.zip");
        this.setCdExecute(executeFile);
    }

    public void ensureCdArtifact() throws IOException, BuildException {
        super.ensureCdArtifact();
        // Runs after the base call, then takes the CD execute file from the context.
        this.setCdExecute(this.getContext().getCdExecuteFile());
    }

    /**
     * Both flags are ignored; single-file handling is decided inside by isCdSingleFile.
     */
    public void postCdBuild(boolean withVm, boolean singleFile) throws IOException {
        this.createMacOSXCDInstaller();
    }
}
