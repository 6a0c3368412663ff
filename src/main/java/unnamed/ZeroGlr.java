/*
 * Builds the Unix installers, either with a VM pack taken from the build target or without one.
 * buildVmArtifact prepares the VM pack, runs buildWeb(true) and buildCd(true), and then logs a
 * SUCCESS or FAILURE status for each enabled medium from the context's success flag. The prepare
 * methods archive and package the execute zip once per reset and set it as the current zip.
 * postCdBuild picks the output artifact from the VM and web flags, streams vm.tar.Z out of the
 * pack when needed, and runs the generated installer.
 */
package unnamed;

import com.zerog.ia.designer.build.BuildTarget;
import com.zerog.ia.installer.actions.CopyFile;
import com.zerog.ia.installer.util.IAStatement;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.zip.ZipFile;

public class ZeroGlr extends ZeroGlq {

  public ZeroGlr(BuildTarget buildTarget, String mode, BuildContext context, ZeroGe dataDir) {
    super(buildTarget, mode, context, dataDir);
  }


  public void cdPrepareVm() throws IOException {
    Calendar start = Calendar.getInstance();
    setCurrentZip(new ZeroGe(getInstallerDir(), "UnixInstallCDRom.zip"));

    // Archiving, packaging and the timing label all sit inside the guard, so a repeated call after
    // the zip is built only resets the current zip.
    if (!isCdBuilt()) {
      getContext().buildZipFile(getCdExecute(), getBuildTarget().getPlatformType().j(), getOutputName(), new ArchiveOptions(false, true, getOutputName()));
      getContext().createZip(getCdExecute(), this.getCurrentZip(), false);
      getContext().formatOptimizationLabel(BuildStatus.formatStepName(getPlatformName() + " (" + cdKey + ")"), start);

      setCdBuilt(true);
    }
  }

  public void postWebBuild(boolean withVm) throws ZeroGsp, IOException {
    // The full build runs with a VM, for a single-file web build, or when there is no parent. For
    // example, withVm=false, a multi-file web build and a non-null parent skip generation and take
    // the copy branch.
    if (withVm || isWebSingleFile() || getParent2() == null) {
      postCdBuild(withVm, true);
    }
    else {
      // The parent's web VM artifact is copied over this build's artifact instead of generating it
      // again.
      CopyFile.a(getParent2().getWebVmArtifact(), getWebVmArtifact());
    }
  }

  public void webPrepareVm() throws IOException {
    setCurrentZip(new ZeroGe(getInstallerDir(), "UnixInstallWeb.zip"));

    if (!isWebBuilt()) {
      Calendar start = Calendar.getInstance();
      getContext().buildZipFile(getWebExecute(), getBuildTarget().getPlatformType().j(), getOutputName(), new ArchiveOptions(true, true, getOutputName()));
      getContext().createZip(getWebExecute(), this.getCurrentZip(), true);
      getContext().formatOptimizationLabel(BuildStatus.formatStepName(getPlatformName() + " (" + webKey + ")"), start);

      setWebBuilt(true);
    }
  }



  public void buildVmArtifact() throws IOException {
    try {
      // The prepared pack is stored as the CD file, and postCdBuild later reads the vm.tar.Z entry
      // and the executable path from it.
      setCdFile(getContext().prepareVmPack(getBuildTarget().getBundledVM(), getBuildTarget().getPlatformType().c(), getBuildTarget().getPlatformType().i()));

      // With no pack, a FAILURE status is logged for each enabled medium and the method returns
      // before building anything.
      if (getCdFile() == null) {
        IAStatement iaStatement = new IAStatement(LocaleStrings.getString("Designer.Build.BuildInstaller.vmPackMissingBailingOut"));
        iaStatement.a("#PLATFORM#", getPlatformName());
        logMessage(iaStatement.toString() + ": " + getBuildTarget().getBundledVM(), isForceRebuild());

        if (isWebEnabled()) {
          if (getBuildTarget().getPlatformType().i() == null) {
            logStatus(getBuildTarget().getPlatformType().p(), getOutputName(), "FAILURE", LocaleStrings.getString("Designer.Build.BuildInstaller.vmPackMissing"));
          }
          else {
            logStatus(getBuildTarget().getPlatformType().p(), getOutputName(), "FAILURE", LocaleStrings.getString("Designer.Build.BuildInstaller.vmPackMissing"));
          }

        }

        if (isCdEnabled()) {
          if (getBuildTarget().getPlatformType().i() == null) {
            logStatus(getBuildTarget().getPlatformType().n(), getOutputName(), "FAILURE", LocaleStrings.getString("Designer.Build.BuildInstaller.vmPackMissing"));
          }
          else {
            logStatus(getBuildTarget().getPlatformType().n(), getOutputName(), "FAILURE", LocaleStrings.getString("Designer.Build.BuildInstaller.vmPackMissing"));
          }
        }
        // This return also skips the success and failure reporting below, so the FAILURE lines
        // above are the only status for a missing pack.
        return;
      }
      else {
        Calendar.getInstance();
        // IOException and ZeroGsp from these builds are recorded on the context, not thrown, so
        // the reporting below still runs.
        buildWeb(true);
        buildCd(true);
      }
    } catch (IOException e) {
      getContext().recordException(e);
    } catch (ZeroGsp s) {
      getContext().recordException(s);
    }

    // Success is read from the context, which the build resets for each target.
    if (getContext().isSucceeded()) {
      IAStatement iaStatement = new IAStatement(LocaleStrings.getString("Designer.Build.BuildInstaller.curInstallerIsLocatedAt"));
      iaStatement.a("#OS#", getPlatformName());
      iaStatement.a("#VMStatus#", LocaleStrings.getString("Designer.Build.BuildInstaller.buildWithVM"));

      // The web artifact is passed to the reporter through two overloads, logged as SUCCESS, and
      // its absolute path is announced to listeners.
      if (isWebEnabled()) {
        getContext().getReporter().a(getBuildTarget().getPlatformType(), true, getWebArtifact());
        getContext().getReporter().a(getBuildTarget().getPlatformType(), getOutputName(), getBuildTarget().a(), getWebArtifact());

        if (getBuildTarget().getPlatformType().i() == null) {
          logStatus(getBuildTarget().getPlatformType().p(), getOutputName(), "SUCCESS", null);
        }
        else {
          logStatus(getBuildTarget().getPlatformType().p(), getOutputName(), "SUCCESS", null);
        }

        iaStatement.a("#Type#", LocaleStrings.getString("Designer.Build.BuildInstaller.buildWeb"));
        notifyListeners(iaStatement + ": \n" + getWebArtifact().getAbsolutePath());
      }

      if (isCdEnabled()) {
        // The CD side mirrors the web side but passes the build target's output directory to the
        // reporter.
        getContext().getReporter().a(getBuildTarget().getPlatformType(), getCdArtifact());
        getContext().getReporter().b(getBuildTarget().getPlatformType(), getBuildTarget().getOutputDir(), getBuildTarget().a(), getCdArtifact());

        if (getBuildTarget().getPlatformType().i() == null) {
          logStatus(getBuildTarget().getPlatformType().n(), getOutputName(), "SUCCESS", null);
        }
        else {
          logStatus(getBuildTarget().getPlatformType().n(), getOutputName(), "SUCCESS", null);
        }

        iaStatement.a("#Type#", LocaleStrings.getString("Designer.Build.BuildInstaller.buildCD"));
        notifyListeners(iaStatement + ": \n" + getCdArtifact().getAbsolutePath());
      }
    }
    else {
      // Failure statuses carry the context's build summary in place of a message key.
      if (isWebEnabled()) {
        if (getBuildTarget().getPlatformType().i() == null) {
          logStatus(getBuildTarget().getPlatformType().p(), getOutputName(), "FAILURE", getContext().getBuildSummary());
        }
        else {
          logStatus(getBuildTarget().getPlatformType().p(), getOutputName(), "FAILURE", getContext().getBuildSummary());
        }

      }

      if (isCdEnabled()) {
        if (getBuildTarget().getPlatformType().i() == null) {
          logStatus(getBuildTarget().getPlatformType().n(), getOutputName(), "FAILURE", getContext().getBuildSummary());
        }
        else {
          logStatus(getBuildTarget().getPlatformType().n(), getOutputName(), "FAILURE", getContext().getBuildSummary());
        }
      }

    }

  }

  /**
   * Creates the installer for this platform, bundling the VM pack when requested.
   */
  public void postCdBuild(boolean withVm, boolean web) throws IOException {
    // These defaults stay unchanged when withVm is false, so createInstaller receives a null
    // stream and name and a size of zero.
    InputStream vmDotZ = null;
    String vmExecutable = null;
    ZeroGe helpDir = null;
    long vmSize = 0;

    ZipFile cdroomZip = null;

    if (!getContext().shouldContinue()) {
      return;
    }

    try {
      ZeroGe vmFile = null;

      // Returning here skips the script deletion and the Mac file-type step at the end.
      if (!getContext().shouldContinue()) {
        return;
      }

      ZeroGe use = new ZeroGe(getContext().getDataDir().getAbsolutePath(), "sis.sh");

      if (withVm) {
        vmDotZ = getContext().openVmEntry(getCdFile(), getPlatformName(), "vm.tar.Z", cdroomZip);
        vmSize = getContext().getEntrySize(getCdFile(), "vm.tar.Z");
        vmExecutable = lookupMessage(getCdFile().getName(), getBuildTarget().getPlatformType().k());
        // A pack with no executable path is logged and then fails through the generic catch, which
        // reports it with the genPlatformVMInstallerError message.
        if (vmExecutable == null) {
          logMessage(LocaleStrings.getString("Designer.Build.BuildInstaller.unableToRetrieveVMPackFrom") + " " + getCdFile().getName(), isForceRebuild());
          throw new IOException("Path to executable in VM Pack is missing");
        }
      }

      ZeroGe output = null;

      // Output choice: web with a VM gives the web artifact, web without a VM the web VM artifact,
      // CD with a VM the CD artifact, and CD without a VM the CD no-VM artifact.
      if (web) {
        if (isWebSingleFile()) {
          vmFile = getContext().mediaResourceFile(this.getWebExecute(), 1);
        }
        else {
          vmFile = getContext().mediaResourceFile(getContext().getOutputDir(), 1);
        }

        if (withVm) {
          output = this.getWebArtifact();
        }
        else {
          output = this.getWebVmArtifact();
        }
      }
      else {
        if (isCdSingleFile()) {
          // A single-file CD build copies the Execute zip into the project directory under the
          // output name; otherwise the whole disk directory is copied.
          File input = new File(getContext().getProjectDir(), getOutputName());
          getContext().copyMedia(getCdExecute().getParentFile(), this.getCdExecute(), input);
        }
        else {
          getContext().copyMedia(getContext().getDiskDir().getParentFile(), getContext().getDiskDir(), getContext().getProjectDir());
        }

        if (withVm) {
          output = this.getCdArtifact();
        }
        else {
          output = this.getCdNoVmArtifact();
        }
      }

      // The installer combines the current zip set by a prepare method with the VM stream and the
      // sis.sh script.
      ZeroGwr installerDib = createInstaller(getBuildTarget().getPlatformType().e(), vmExecutable, vmDotZ, vmSize, output, vmFile, use);

      if (!getContext().shouldContinue()) {
        return;
      }
      runInstaller(installerDib);
      use.delete();

    }
    catch (OutOfMemoryError memory) {
      // Out-of-memory errors take a separate failure path from ordinary exceptions.
      getContext().failOnOutOfMemory(memory);
    }
    catch (Exception e) {
      IAStatement iaStatement = new IAStatement(LocaleStrings.getString("Designer.Build.BuildInstaller.genPlatformVMInstallerError"));
      iaStatement.a("#PLATFORM#", getPlatformName());
      getContext().failOnException(e, iaStatement.toString());
    }
    finally {
      if (cdroomZip != null) {
        cdroomZip.close();
      }
    }

    // The Mac file type is set on the web artifact after CD calls as well as web calls.
    if (SystemInfo.isMac) {
      ZeroGe.setFileType((File) getWebArtifact(), "????", "????");
    }
  }
}
