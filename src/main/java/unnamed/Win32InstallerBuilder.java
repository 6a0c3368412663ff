/*
 * Builds Win32 self-extracting installers for the web and CD media, with or without a bundled VM.
 * initPaths picks the launcher stubs, and prepare names the .exe and .lax files and locates the VM
 * pack. buildNoVmStep and buildVmArtifact publish and then call buildWeb and buildCd. postCdBuild
 * writes the .lax properties and packs the chosen files with SelfExtractorWriter into the output
 * artifact. The exe and lax fields are null until prepare() runs, and the launcher fields until
 * initPaths() runs. The context's h() is checked between steps, so a failed step stops the
 * remaining ones.
 */
package unnamed;

import com.zerog.ia.designer.build.BuildSettings;
import com.zerog.ia.designer.build.BuildTarget;
import com.zerog.ia.installer.actions.CopyFile;
import com.zerog.ia.installer.util.IAStatement;
import com.zerog.ia.installer.util.Preferences;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.zip.ZipFile;

public class Win32InstallerBuilder extends ZeroGll {
   private ZeroGe launcherFile;
   private ZeroGe vistaLauncherFile;
   private ZeroGe exeFile;
   private ZeroGe laxFile;

   public Win32InstallerBuilder(BuildTarget target, String name, BuildContext session, ZeroGe rootDir) {
      super(target, name, session, rootDir);
   }

   public void initPaths(ZeroGe baseDir) {
      super.initPaths(baseDir);
      // The two settings select the stub names. For example, a console launcher with exec level 2
      // gives lax_console_invoker.exe and iase_console_admin.exe, and the GUI default with level 0
      // gives lax_gui_invoker.exe and iase_gui_invoker.exe.
      boolean useConsoleLauncher = this.getContext().getBuildSettings().getUseWindowsConsoleLauncher();
      int execLevel = this.getContext().getBuildSettings().getWindowsVistaExecLevel();
      String vistaLauncherName = null;
      String launcherName;
      if (useConsoleLauncher) {
         launcherName = "lax_console_invoker.exe";
         // An exec level outside 0 to 2 gets the launcher that asks for no elevation.
         switch(execLevel) {
         default:
         case 0:
            vistaLauncherName = "iase_console_invoker.exe";
            break;
         case 1:
            vistaLauncherName = "iase_console_highest.exe";
            break;
         case 2:
            vistaLauncherName = "iase_console_admin.exe";
         }
      } else {
         launcherName = "lax_gui_invoker.exe";
         switch(execLevel) {
         default:
         case 0:
            vistaLauncherName = "iase_gui_invoker.exe";
            break;
         case 1:
            vistaLauncherName = "iase_gui_highest.exe";
            break;
         case 2:
            vistaLauncherName = "iase_gui_admin.exe";
         }
      }

      // The plain launcher is placed under the web VM directory and the Vista launcher under the
      // CD VM directory.
      this.launcherFile = new ZeroGe(this.getWebVmDir().getPath(), launcherName);
      this.vistaLauncherFile = new ZeroGe(this.getCdVmDir().getPath(), vistaLauncherName);
   }

   /**
    * This returns the plain launcher stub chosen in initPaths. buildVmStep copies it over the
    * installer exe.
    */
   public ZeroGe buildVmPath() {
      return this.launcherFile;
   }

   /**
    * Despite the name, this returns the Vista launcher file, which postCdBuild hands to
    * SelfExtractorWriter.
    */
   public ZeroGe isSafeOutputName() {
      return this.vistaLauncherFile;
   }

   public void prepare() {
      // For an installer name of "Setup", this gives Setup.exe and Setup.lax inside the installer
      // directory.
      String exeName = this.getInstallerName2() + ".exe";
      String laxName = this.getInstallerName2() + ".lax";
      this.exeFile = new ZeroGe(this.getInstallerDir().getPath(), exeName);
      this.laxFile = new ZeroGe(this.getInstallerDir().getPath(), laxName);

      try {
         // A missing VM pack is only logged here, and super.prepare() still runs. buildVmArtifact
         // resolves the pack again and checks it for null.
         this.setCdFile(this.getContext().a(this.getBuildTarget().getBundledVM(), this.getBuildTarget().getPlatformType().c(), "Win32"));
      } catch (IOException e) {
         DebugLog.logError("VM file not found", e);
      }

      super.prepare();
   }

   public ZeroGe getExeFile() {
      return this.exeFile;
   }

   public ZeroGe getLaxFile() {
      return this.laxFile;
   }

   public void buildNoVmStep() throws IOException, FileCopyException {
      // The no-VM build publishes, then builds the web and CD media with withVm false. An
      // IOException goes to reportVmError, and reportResult runs in both cases.
      try {
         this.publish();
         boolean withVm = false;
         this.buildWeb(withVm);
         this.buildCd(withVm);
      } catch (IOException e) {
         this.reportVmError(e);
      }

      this.reportResult();
   }

   public void ensureCdArtifact() {
      this.setCdExecute(this.getContext().q());
   }

   public void cdPrepareVm() {
      // With a VM, the CD execute file is InstallerData/Execute.zip under the CD directory.
      // Without a VM, ensureCdArtifact uses the context's q().
      this.setCdExecute(new ZeroGe(this.getCdDir().getPath() + File.separator + "InstallerData", "Execute.zip"));
   }

   public void postWebBuild(boolean withVm) throws IOException {
      // The web build shares the CD code path, with the web flag set to true.
      this.postCdBuild(withVm, true);
   }

   public void ensureWebArtifact() {
      this.setWebExecute(this.getContext().r());
   }

   public void webPrepareVm() {
      this.setWebExecute(new ZeroGe(this.getWebDir().getPath() + File.separator + "InstallerData", "Execute.zip"));
   }

   public void postCdBuild(boolean withVm, boolean web) throws IOException {
      InputStream vmStream = null;
      ZipFile zipFile = null;
      // The context's h() is checked on entry and again after each risky step. A false result
      // returns before anything else is written.
      if (!this.getContext().h()) {
         return;
      }

      String vmExecutablePath;
      // With a VM, the vm.zip stream is opened from the VM pack, and the pack's name is looked up
      // to find the executable path inside it. A null lookup is logged and aborts the build with
      // an IOException. Without a VM, the path is empty.
      if (withVm) {
         vmStream = this.getContext().a(this.getCdFile(), this.getOutputPath(), "vm.zip", zipFile);
         this.getContext().a(this.getCdFile(), "vm.zip");
         if (!this.getContext().h()) {
            return;
         }

         vmExecutablePath = this.lookupMessage(this.getCdFile().getName(), 0);
         if (vmExecutablePath == null) {
            this.logMessage(Messages.getString("Designer.Build.BuildInstaller.unableToRetrieveVMPackFrom") + " " + this.getCdFile().getName(), this.isForceRebuild());
            throw new IOException("Path to executable in VM Pack is missing");
         }
      } else {
         vmExecutablePath = "";
      }

      String installerName = this.getInstallerName2();
      String platformName = "Windows";
      // These four designer preferences default to off, or to null for the JIT name, when they are
      // not set.
      boolean withConsole = Preferences.b().b("designer.build.installer.withconsole", false);
      boolean withLogs = Preferences.b().b("designer.build.installer.withlogs", false);
      String jitName = Preferences.b().b("designer.build.installer.win32.jitname", null);
      boolean quitOtherApps = Preferences.b().b("designer.build.installer.quitotherapps", false);
      String mode = this.getMode().toUpperCase();
      // The three empty strings fill slots this builder does not use, and the mode is upper-cased
      // before it is stored.
      LaxProperties laxProperties = new LaxProperties(installerName, platformName, withConsole, withLogs, jitName, quitOtherApps, vmExecutablePath, "", "", "", mode);

      try {
         // A write failure marks the context as failed with code 403 and
         // PROPERTY_FILE_WRITE_ERROR, then tells the listeners. It does not rethrow, so the h()
         // check below ends the method.
         this.getContext().a(laxProperties, 1, this.getLaxFile());
      } catch (IOException e) {
         IOException wrapped = new IOException("An I/O exception has occured: " + e.toString());
         wrapped.fillInStackTrace();
         this.notifyError(wrapped);
         this.getContext().b(false);
         BuildStatus.setErrorMessage(Messages.getString("Designer.Build.BuildInstaller.installerPropertyFileWriteError"));
         this.getContext().a(403);
         BuildStatus.setErrorCode(BuildStatus.PROPERTY_FILE_WRITE_ERROR);
         this.notifyListeners(Messages.getString("Designer.Build.BuildInstaller.buildFailure") + ": " + this.getContext().ac());
         e.printStackTrace();
         this.getContext().u();
      }

      if (!this.getContext().h()) {
         return;
      }

      try {
         SelfExtractorWriter writer = null;
         ZeroGe[] sourceFiles;
         ZeroGe[] baseDirs;
         ZeroGe outputFile;
         // sourceFiles and baseDirs are paired by index. Web single-file uses 7 entries each, web
         // multi-file uses 3, and each CD layout uses 5. Adding a source means adding its base
         // directory at the same position.
         if (web) {
            if (this.isWebSingleFile()) {
               sourceFiles = new ZeroGe[]{this.getContext().v(), this.getInstallerDir(), this.getWebExecute(), this.getContext().a(this.getWebExecute(), 1), new ZeroGe(this.getContext().a(this.getWebExecute(), 1).getParent(), "MediaId.properties"), new ZeroGe(this.getWebExecute().getParent(), "InstalledMedias.properties"), new ZeroGe(this.getWebExecute().getParent(), "MediaFiles.properties")};
               baseDirs = new ZeroGe[]{null, null, this.getWebDir(), this.getWebDir(), this.getWebDir(), this.getWebDir(), this.getWebDir()};
            } else {
               sourceFiles = new ZeroGe[]{this.getContext().v(), this.getContext().w(), this.getInstallerDir()};
               baseDirs = new ZeroGe[]{null, this.getContext().y(), null};
            }

            // Web output is the web artifact when a VM is included and the web VM artifact
            // otherwise. The CD branch below uses the CD artifact or the CD no-VM artifact.
            if (withVm) {
               outputFile = this.getWebArtifact();
            } else {
               outputFile = this.getWebVmArtifact();
            }
         } else {
            if (this.isCdSingleFile()) {
               // Before the file list is built, the CD layout is first written out through the
               // context, under the output path inside the CD output directory.
               File cdOutput = new File(this.getCdOutputDir(), this.getOutputPath());
               this.getContext().a(this.getCdExecute().getParentFile(), this.getCdExecute(), cdOutput);
               sourceFiles = new ZeroGe[]{this.getContext().v(), this.getInstallerDir(), this.getCdExecute(), new ZeroGe(this.getCdExecute().getParent(), "InstalledMedias.properties"), new ZeroGe(this.getCdExecute().getParent(), "MediaFiles.properties")};
               baseDirs = new ZeroGe[]{null, null, this.getCdDir(), this.getCdDir(), this.getCdDir()};
            } else {
               this.getContext().a(this.getContext().q().getParentFile(), this.getContext().q(), this.getCdOutputDir());
               sourceFiles = new ZeroGe[]{this.getContext().v(), this.getContext().q(), new ZeroGe(this.getContext().q().getParent(), "MediaFiles.properties"), new ZeroGe(this.getContext().q().getParent(), "InstalledMedias.properties"), this.getInstallerDir()};
               baseDirs = new ZeroGe[]{null, this.getContext().x(), this.getContext().x(), this.getContext().x(), null};
            }

            if (withVm) {
               outputFile = this.getCdArtifact();
            } else {
               outputFile = this.getCdNoVmArtifact();
            }
         }

         try {
            // The writer gets the exe stub, the output file, the Vista launcher and the VM stream.
            // That stream is null when no VM is bundled.
            writer = new SelfExtractorWriter(sourceFiles, baseDirs, this.getSourceDir(), this.getExeFile(), this.getSourceDir(), outputFile, this.isSafeOutputName(), vmStream, 393216);
            // archived paths use the platform directory instead of the output name
            String platformDir = this.getBuildTarget().getPlatformType().e();
            // For example, with an output name "MyApp" and a platform directory "Win", "x/MyApp/y"
            // becomes "x/Win/y". The two forms without a leading separator also catch paths that
            // begin with the name.
            writer.addPathReplacement("/" + this.getOutputName() + "/", "/" + platformDir + "/");
            writer.addPathReplacement("\\" + this.getOutputName() + "\\", "\\" + platformDir + "\\");
            writer.addPathReplacement(this.getOutputName() + "/", platformDir + "/");
            writer.addPathReplacement(this.getOutputName() + "\\", platformDir + "\\");
         } catch (NullPointerException e) {
            this.getContext().a(e, Messages.getString("Designer.Build.BuildInstaller.createWin32InstallerExeError"));
         } catch (FileNotFoundException e) {
            this.getContext().a(e, Messages.getString("Designer.Build.BuildInstaller.findSelfExtractorForWin32InstallerError"));
         }

         try {
            if (writer != null) {
               // a failed build is neither written nor reported
               if (!this.getContext().h()) {
                  return;
               }

               this.writeInstaller(writer);
            }
         } catch (FileNotFoundException e) {
            this.getContext().a(e, "Error Writing the Win32 Installer to Disk.");
         } catch (IOException e) {
            IOException wrapped = new IOException("An I/O exception has occured: " + e.toString());
            wrapped.fillInStackTrace();
            this.notifyError(wrapped);
            this.getContext().b(false);
            IAStatement statement = new IAStatement(Messages.getString("Designer.Build.BuildInstaller.genPlatformVMInstallerError"));
            statement.a("#PLATFORM#", "Win32");
            BuildStatus.setErrorMessage(statement.toString());
            this.getContext().a(403);
            BuildStatus.setErrorCode(BuildStatus.INSTALLER_WRITE_ERROR);
            this.notifyListeners(Messages.getString("Designer.Build.BuildInstaller.buildFailure") + ": " + this.getContext().ac());
            e.printStackTrace();
            this.getContext().u();
         } catch (NullPointerException e) {
            this.getContext().a(e, "Error Writing the Win32 Installer to Disk.");
         }
      } catch (OutOfMemoryError e) {
         this.getContext().a(e);
      } catch (Exception e) {
         IAStatement statement = new IAStatement(Messages.getString("Designer.Build.BuildInstaller.genPlatformVMInstallerError"));
         statement.a("#PLATFORM#", "Win32");
         this.getContext().a(e, statement.toString());
      } finally {
         if (zipFile != null) {
            zipFile.close();
         }

      }

      // On macOS, the web artifact is tagged with the codes DEXE and VtPC, whichever medium this
      // call built.
      if (SystemInfo.isMac) {
         ZeroGe.setFileType((File)this.getWebArtifact(), "DEXE", "VtPC");
      }

      IAStatement locationStatement = new IAStatement(Messages.getString("Designer.Build.BuildInstaller.curInstallerIsLocatedAt"));
      locationStatement.a("#OS#", "Win32");
      String webLabel = Messages.getString("Designer.Build.BuildInstaller.buildWeb");
      String cdLabel = Messages.getString("Designer.Build.BuildInstaller.buildCD");
      String withVmLabel = Messages.getString("Designer.Build.BuildInstaller.buildWithVM");
      String withoutVmLabel = Messages.getString("Designer.Build.BuildInstaller.buildWithoutVM");
      String absolutePath;
      // The location message uses the same artifact choice as the output file above, so the
      // reported path matches the file that was written.
      if (web) {
         locationStatement.a("#Type#", webLabel);
         if (withVm) {
            locationStatement.a("#VMStatus#", withVmLabel);
            absolutePath = this.getWebArtifact().getAbsolutePath();
         } else {
            locationStatement.a("#VMStatus#", withoutVmLabel);
            absolutePath = this.getWebVmArtifact().getAbsolutePath();
         }
      } else {
         locationStatement.a("#Type#", cdLabel);
         if (withVm) {
            locationStatement.a("#VMStatus#", withVmLabel);
            absolutePath = this.getCdArtifact().getAbsolutePath();
         } else {
            locationStatement.a("#VMStatus#", withoutVmLabel);
            absolutePath = this.getCdNoVmArtifact().getAbsolutePath();
         }
      }

      this.notifyListeners(locationStatement.a() + ": \n" + absolutePath);
   }

   /**
    * Writing is isolated in its own method, and its exceptions propagate to the handlers in
    * postCdBuild.
    */
   public void writeInstaller(SelfExtractorWriter writer) throws FileNotFoundException, NullPointerException, IOException {
      writer.write();
   }

   public void buildVmArtifact() throws IOException {
      try {
         // msvcrt.dll is copied from the CD VM file directory into the installer directory for the
         // build. A failure is reported and rethrown as IOException before anything is built.
         this.copyFile(new ZeroGe(this.getCdVmFile().getPath(), "msvcrt.dll"), new ZeroGe(this.getInstallerDir().getPath(), "msvcrt.dll"));
      } catch (FileCopyException e) {
         this.getContext().a(e, Messages.getString("Designer.Build.BuildInstaller.msLibCopyError"), "msvcrt.dll");
         throw new IOException("An I/O exception has occured: " + e.toString());
      }

      try {
         this.setCdFile(this.getContext().a(this.getBuildTarget().getBundledVM(), this.getBuildTarget().getPlatformType().c(), "Win32"));
         // With a VM pack, the web and CD media are built with withVm true. Without one, a FAILURE
         // is logged for each enabled medium and the method returns.
         if (this.getCdFile() != null) {
            Calendar.getInstance();
            this.publish();
            boolean withVm = true;
            this.buildWeb(withVm);
            this.buildCd(withVm);
         } else {
            IAStatement statement = new IAStatement(Messages.getString("Designer.Build.BuildInstaller.vmPackMissingBailingOut"));
            statement.a("#PLATFORM#", this.getPlatformName());
            this.logMessage(statement.toString() + ": " + this.getBuildTarget().getBundledVM(), this.isForceRebuild());
            if (this.isWebEnabled()) {
               this.logStatus(this.getBuildTarget().getPlatformType().p(), this.getOutputName(), "FAILURE", Messages.getString("Designer.Build.BuildInstaller.vmPackMissing"));
            }

            if (this.isCdEnabled()) {
               this.logStatus(this.getBuildTarget().getPlatformType().n(), this.getOutputName(), "FAILURE", Messages.getString("Designer.Build.BuildInstaller.vmPackMissing"));
            }

            return;
         }
      } catch (IOException e) {
         this.getContext().a(e);
      } catch (FileCopyException e) {
         this.getContext().a(e);
      }

      // After the build the copied msvcrt.dll is removed. The context's t() then decides whether
      // each enabled medium is logged as SUCCESS, after its artifact is registered, or as FAILURE.
      // Web uses p() and CD uses n().
      new ZeroGe(this.getInstallerDir().getPath(), "msvcrt.dll").delete();
      if (this.getContext().t()) {
         if (this.isWebEnabled()) {
            this.getContext().s().a(this.getBuildTarget().getPlatformType(), true, this.getWebArtifact());
            this.getContext().s().a(this.getBuildTarget().getPlatformType(), this.getOutputName(), this.getBuildTarget().a(), this.getWebArtifact());
            this.logStatus(this.getBuildTarget().getPlatformType().p(), this.getBuildTarget().getOutputDir(), "SUCCESS", null);
         }

         if (this.isCdEnabled()) {
            this.getContext().s().a(this.getBuildTarget().getPlatformType(), this.getCdArtifact());
            this.getContext().s().b(this.getBuildTarget().getPlatformType(), this.getBuildTarget().getOutputDir(), this.getBuildTarget().a(), this.getCdArtifact());
            this.logStatus(this.getBuildTarget().getPlatformType().n(), this.getBuildTarget().getOutputDir(), "SUCCESS", null);
         }
      } else {
         if (this.isWebEnabled()) {
            this.logStatus(this.getBuildTarget().getPlatformType().p(), this.getBuildTarget().getOutputDir(), "FAILURE", this.getContext().ac());
         }

         if (this.isCdEnabled()) {
            this.logStatus(this.getBuildTarget().getPlatformType().n(), this.getBuildTarget().getOutputDir(), "FAILURE", this.getContext().ac());
         }
      }

   }

   public void buildVmStep() throws IOException {
      try {
         // The launcher stub becomes the installer exe. Each copy below is reported with its file
         // name and rethrown as IOException, so the first failure stops the remaining copies.
         CopyFile.a(this.buildVmPath(), this.getExeFile());
      } catch (FileCopyException e) {
         this.getContext().a(e, Messages.getString("Designer.Build.BuildInstaller.exeStubCopyError"), "laxwin32[w|c].exe");
         throw new IOException("An I/O exception has occured: " + e.toString());
      }

      // The resource directory is created before any file is copied into it.
      if (!this.getResourceDir().exists()) {
         this.getContext().a(this.getResourceDir());
      }

      try {
         CopyFile.a(new ZeroGe(this.getCdVmFile().getPath(), "remove.exe"), new ZeroGe(this.getResourceDir().getPath(), "remove.exe"));
      } catch (FileCopyException e) {
         this.getContext().a(e, "Error copying the Win32 uninstaller.", "remove.exe");
         throw new IOException("An I/O exception has occured: " + e.toString());
      }

      try {
         CopyFile.a(new ZeroGe(this.getCdVmFile().getPath(), "ZGWin32LaunchHelper.exe"), new ZeroGe(this.getResourceDir().getPath(), "ZGWin32LaunchHelper.exe"));
      } catch (FileCopyException e) {
         this.getContext().a(e, "Error copying the Win32 launch helper.", "ZGWin32LaunchHelper.exe");
         throw new IOException("An I/O exception has occured: " + e.toString());
      }

      try {
         CopyFile.a(new ZeroGe(this.getCdVmFile().getPath(), "win64_32.exe"), new ZeroGe(this.getResourceDir().getPath(), "win64_32.exe"));
         CopyFile.a(new ZeroGe(this.getCdVmFile().getPath(), "win64_32_x64.exe"), new ZeroGe(this.getResourceDir().getPath(), "win64_32_x64.exe"));
      } catch (FileCopyException e) {
         this.getContext().a(e, "Error copying the 64-bit helper exe.", e.getFileName());
         throw new IOException("An I/O exception has occured: " + e.toString());
      }

      try {
         CopyFile.a(new ZeroGe(this.getCdVmFile().getPath(), "iawin32.dll"), new ZeroGe(this.getResourceDir().getPath(), "iawin32.dll"));
      } catch (FileCopyException e) {
         this.getContext().a(e, "Error copying the Win32 native libraries.", "iawin32.dll");
         throw new IOException("An I/O exception has occured: " + e.toString());
      }

      try {
         // These settings come from the context's ae(), unlike initPaths, which reads
         // getBuildSettings() directly. The two 64-bit DLLs are copied only when Windows 64
         // support is on.
         BuildSettings buildSettings = this.getContext().ae().getBuildSettings();
         if (buildSettings.getWindows64Support()) {
            CopyFile.a(new ZeroGe(this.getCdVmFile().getPath(), "iawin64.dll"), new ZeroGe(this.getResourceDir().getPath(), "iawin64.dll"));
            CopyFile.a(new ZeroGe(this.getCdVmFile().getPath(), "iawin64_x64.dll"), new ZeroGe(this.getResourceDir().getPath(), "iawin64_x64.dll"));
         }

      } catch (FileCopyException e) {
         this.getContext().a(e, "Error copying the Win32 native libraries.", e.getFileName());
         throw new IOException("An I/O exception has occured: " + e.toString());
      }
   }

   /**
    * Besides the base reset, the published flag is cleared.
    */
   public void resetState() {
      super.resetState();
      this.setPublished(false);
   }
}
