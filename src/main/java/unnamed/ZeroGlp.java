/*
 * Builds the Unix installers that ship without a bundled VM, for both web and CD-ROM delivery.
 * webPrepareVm and cdPrepareVm archive the execute payload and package it into UnixInstallWeb.zip
 * or UnixInstallCDRom.zip, then set that zip as the current zip. postCdBuild then hands the
 * current zip to createInstaller, so a prepare method has to run first. postWebBuild is the same
 * step with the web flag set.
 */
package unnamed;

import com.zerog.ia.designer.build.BuildTarget;
import com.zerog.ia.installer.util.IAStatement;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;

public class ZeroGlp extends ZeroGlq {

  public ZeroGlp(BuildTarget buildTarget, String mode, BuildContext context, ZeroGe installerDir) {
    super(buildTarget, mode, context, installerDir);
  }



  public void webPrepareVm() throws IOException {
    Calendar start = Calendar.getInstance();

    ZeroGe installerDir = getInstallerDir();
    setCurrentZip(new ZeroGe(installerDir, "UnixInstallWeb.zip"));

    // The Execute zip is archived only while webBuilt is false, which resetFlags restores, but
    // createZip repackages it into UnixInstallWeb.zip on every call.
    if (!isWebBuilt()) {
      getContext().buildZipFile(getWebExecute(), 7, null, new ArchiveOptions(true, true));
      setWebBuilt(true);
    }
    getContext().createZip(getWebExecute(), this.getCurrentZip(), true);

    getContext().formatOptimizationLabel(BuildStatus.formatStepName(getPlatformName() + " (" + LocaleStrings.getString("Designer.Build.BuildInstaller.buildWeb") + ")"), start);
  }

  public void cdPrepareVm() throws IOException {
    setCurrentZip(new ZeroGe(getInstallerDir(), "UnixInstallCDRom.zip"));
    Calendar start = Calendar.getInstance();

    // The CD path follows the same pattern: it archives once per reset and packages on every call,
    // passing false as the first ArchiveOptions flag where the web path passes true.
    if (!isCdBuilt()) {
      getContext().buildZipFile(getCdExecute(), 7, null, new ArchiveOptions(false, true));
      setCdBuilt(true);
    }
    getContext().createZip(getCdExecute(), this.getCurrentZip(), false);

    getContext().formatOptimizationLabel(BuildStatus.formatStepName(getPlatformName() + " (" + LocaleStrings.getString("Designer.Build.BuildInstaller.buildCD") + ")"), start);
  }




  public void postCdBuild(boolean withVm, boolean web) throws IOException {
    if (!getContext().shouldContinue()) {
      return;
    }

    try {
      // On the CD branch vmFile stays null, so the CD installer gets no media resource file.
      ZeroGe vmFile = null;

      if (!getContext().shouldContinue()) {
        return;
      }

      ZeroGe use = new ZeroGe(getContext().getDataDir().getAbsolutePath(), "auis.sh");

      ZeroGe output;

      if (web) {
        if (isWebSingleFile()) {
          vmFile = getContext().mediaResourceFile(this.getWebExecute(), 1);
        }
        else {
          vmFile = getContext().mediaResourceFile(getContext().getOutputDir(), 1);
        }

        output = this.getWebVmArtifact();
      }
      else {
        if (isCdSingleFile()) {
          ZeroGe input = new ZeroGe(getContext().getProjectDir(), getOutputName());
          getContext().copyMedia(getCdExecute().getParentFile(), getCdExecute(), input);
        }
        else {
          getContext().copyMedia(getContext().getDiskDir().getParentFile(), getContext().getDiskDir(), getContext().getProjectDir());
        }

        output = this.getCdNoVmArtifact();
      }

      // No executable name, stream or size is passed (null, null, 0L), so createInstaller pairs
      // the current zip with no VM payload.
      ZeroGwr installerDib = createInstaller("Unix", null, null, 0L, output, vmFile, use);
      if (!getContext().shouldContinue()) {
        return;
      }
      runInstaller(installerDib);
      // The script is deleted only after a successful run; an early return or a thrown exception
      // leaves it in place.
      use.delete();
    }
    catch (OutOfMemoryError memory) {
      getContext().failOnOutOfMemory(memory);
    }
    catch (Exception e) {
      IAStatement iaStatement = new IAStatement(LocaleStrings.getString("Designer.Build.BuildInstaller.genPlatformVMInstallerError"));
      iaStatement.a("#PLATFORM#", LocaleStrings.getString("Designer.Customizer.TBuild.unixAll"));
      getContext().failOnException(e, iaStatement.toString());
    }

    // This runs after both web and CD calls and marks the web VM artifact each time.
    if (SystemInfo.isMac) {
      ZeroGe.setFileType((File) getWebVmArtifact(), "????", "????");
    }
  }



  public void postWebBuild(boolean withVm) throws ZeroGsp, IOException {
    postCdBuild(withVm, true);
  }

}
