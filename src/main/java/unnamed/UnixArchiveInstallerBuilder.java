/*
 * Builds the Unix archive installer, which carries no bundled VM, for the web and CD media. Public
 * entry points run each build step at most once and record that in flags. resetState clears the
 * prepared flag. buildNoVmStep handles each enabled medium in turn: it reports a status line, then
 * prepares the media files and records a timed step. prepareMediaFiles handles both media in one
 * pass and sets the complete flag, so the CD pass does not repeat that work after the web pass.
 */
package unnamed;

import com.zerog.ia.designer.build.BuildTarget;
import com.zerog.ia.installer.util.IAStatement;

import java.io.IOException;
import java.util.Calendar;

public class UnixArchiveInstallerBuilder extends ZeroGlq {
   private boolean prepared;

   public UnixArchiveInstallerBuilder(BuildTarget target, String name, BuildContext session, ZeroGe rootDir) {
      super(target, name, session, rootDir);
   }

   /**
    * The file comes back unchanged, so this builder moves no paths.
    */
   public ZeroGe adjustFile(ZeroGe file) {
      return file;
   }

   /**
    * buildNoVmStep catches its own IOExceptions, so the flag is set even after a failed attempt.
    * Only a FileCopyException leaves it unset for a retry.
    */
   public void ensureUnixInstaller() throws IOException, FileCopyException {
      if (!this.isNoVmBuilt()) {
         this.buildNoVmStep();
         this.setNoVmBuilt(true);
      }

   }

   public void buildNoVmIfNeeded() throws IOException, FileCopyException {
      this.ensureUnixInstaller();
   }

   /**
    * Clearing the prepared flag lets the next prepare() call reach super.prepare() again.
    */
   public void resetState() {
      super.resetState();
      this.setPrepared(false);
   }

   public boolean isPrepared() {
      return this.prepared;
   }

   public void setPrepared(boolean prepared) {
      this.prepared = prepared;
   }

   public void prepare() {
      if (!this.isPrepared()) {
         super.prepare();
         this.setPrepared(true);
      }

   }

   /**
    * Like ensureUnixInstaller, but for the VM build: buildVmArtifact runs only while the VM-built
    * flag is false.
    */
   public void ensureWin32Installer() throws IOException, FileCopyException {
      if (!this.isVmBuilt()) {
         this.buildVmArtifact();
         this.setVmBuilt(true);
      }

   }

   public void buildNoVmStep() throws IOException, FileCopyException {
      try {
         if (this.isWebEnabled()) {
            Calendar startTime = Calendar.getInstance();
            // The placeholders #OS#, #Type# and #VMStatus# are filled in. The same text, ending in
            // "...", then goes both to the context and to the listeners.
            IAStatement statement = new IAStatement(Messages.getString("Designer.Build.BuildInstaller.buildingCurInstaller"));
            statement.a("#OS#", Messages.getString("Designer.Build.BuildInstaller.unixArchive"));
            statement.a("#Type#", Messages.getString("Designer.Build.BuildInstaller.buildWeb"));
            statement.a("#VMStatus#", Messages.getString("Designer.Build.BuildInstaller.buildWithoutVM"));
            this.getContext().b(statement.a() + "...");
            this.notifyListeners(statement.a() + "...");
            if (this.isWebSingleFile()) {
               this.getContext().a(this.getWebDir());
            }

            // The direct call covers the web and CD files together. The CD branch below therefore
            // goes through prepareMediaFilesIfNeeded, which skips the work once the complete flag
            // is set.
            this.prepareMediaFiles();
            String archiveLabel = Messages.getString("Designer.Build.BuildInstaller.unixArchive");
            String typeLabel = Messages.getString("Designer.Build.BuildInstaller.buildWeb");
            archiveLabel = TextUtil.pad(archiveLabel, 16);
            this.getContext().a(BuildStatus.formatStepName(archiveLabel + ": " + typeLabel), startTime);
         }

         if (this.isCdEnabled()) {
            Calendar startTime = Calendar.getInstance();
            IAStatement statement = new IAStatement(Messages.getString("Designer.Build.BuildInstaller.buildingCurInstaller"));
            statement.a("#OS#", Messages.getString("Designer.Build.BuildInstaller.unixArchive"));
            statement.a("#Type#", Messages.getString("Designer.Build.BuildInstaller.buildCD"));
            statement.a("#VMStatus#", Messages.getString("Designer.Build.BuildInstaller.buildWithoutVM"));
            this.getContext().b(statement.a() + "...");
            this.notifyListeners(statement.a() + "...");
            if (this.isCdSingleFile()) {
               this.getContext().a(this.getCdDir());
            }

            this.prepareMediaFilesIfNeeded();
            String archiveLabel = Messages.getString("Designer.Build.BuildInstaller.unixArchive");
            String typeLabel = Messages.getString("Designer.Build.BuildInstaller.buildCD");
            archiveLabel = TextUtil.pad(archiveLabel, 16);
            this.getContext().a(BuildStatus.formatStepName(archiveLabel + ": " + typeLabel), startTime);
         }
      } catch (IOException e) {
         IOException wrapped = new IOException("An I/O exception has occured: " + e.toString());
         wrapped.fillInStackTrace();
         this.notifyError(wrapped);
         e.printStackTrace();
         this.logStatus(this.getBuildTarget().getPlatformType().p(), this.getOutputName(), "FAILURE", this.getContext().ac());
         this.logStatus(this.getBuildTarget().getPlatformType().n(), this.getOutputName(), "FAILURE", this.getContext().ac());
      }

   }

   /**
    * Single-file media are handled first, web with ArchiveOptions(true, true) and CD with (false,
    * true). Then each enabled medium's source goes to the context: the execute file in single-file
    * mode, otherwise the context's r() or q().
    */
   private void prepareMediaFiles() throws IOException, FileCopyException {
      ZeroGe singleFile = null;
      if (this.isWebSingleFile()) {
         singleFile = this.getWebExecute();
         this.getContext().a(this.getWebExecute(), 15, null, new ArchiveOptions(true, true));
      }

      if (this.isCdSingleFile()) {
         singleFile = this.getCdExecute();
         this.getContext().a(this.getCdExecute(), 15, null, new ArchiveOptions(false, true));
      }

      ZeroGe webSource;
      if (this.isWebEnabled()) {
         if (this.isWebSingleFile()) {
            webSource = this.getWebExecute();
         } else {
            webSource = this.getContext().r();
         }

         this.getContext().a(webSource, this.isSafeOutputName(), true, false, false);
      }

      ZeroGe cdSource;
      if (this.isCdEnabled()) {
         if (this.isCdSingleFile()) {
            cdSource = this.getCdExecute();
         } else {
            cdSource = this.getContext().q();
         }

         this.getContext().a(cdSource, this.buildVmPath(), false, false, false);
      }

      this.setComplete(true);
   }

   public void prepareMediaFilesIfNeeded() throws IOException, FileCopyException {
      if (!this.isComplete()) {
         this.prepareMediaFiles();
      }

   }
}
