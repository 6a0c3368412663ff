package unnamed;

import com.zerog.ia.designer.build.BuildTarget;
import com.zerog.ia.installer.actions.MakeExecutable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Base Unix build. It holds the web and CD zip locations, an optional sub-build whose zips can be
 * reused, and flags that keep each zip from being built twice.
 */
public class ZeroGlq extends ZeroGll {

  /**
   * Location of the Unix web installer zip.
   */
  private ZeroGe webZip;
  /**
   * Location of the Unix CD-ROM installer zip.
   */
  private ZeroGe cdZip;
  /**
   * The zip the current installer is built from.
   */
  private ZeroGe currentZip;
  /**
   * Build whose zips this build reuses, or null if none.
   */
  private ZeroGlq subBuild;
  /**
   * The use.sh script in the CD VM directory.
   */
  private ZeroGe useScript;
  /**
   * The executable in the web VM directory.
   */
  private ZeroGe executable;
  /**
   * Keeps track whether or not the CD-ROM Zip file has already been built
   */
  private boolean cdBuilt;
  /**
   * Keeps track whether or not the Web Zip file has already been built
   */
  private boolean webBuilt;

  /**
   * @param buildTarget Contains platform specific data for this build
   * @param context     BuildContext keeps track of the context of the build
   */
  public ZeroGlq(BuildTarget buildTarget, String mode, BuildContext context,
                         ZeroGe dataDir) {
    super(buildTarget, mode, context, dataDir);
    cdBuilt = false;
    webBuilt = false;
    // Both zip paths sit in the installer directory, under the same names the prepare methods in
    // subclasses later select.
    setWebZip(new ZeroGe(getInstallerDir().getPath(), "UnixInstallWeb.zip"));
    setCdZip(new ZeroGe(getInstallerDir().getPath(), "UnixInstallCDRom.zip"));
    File cdDataDir = new ZeroGe(getContext().getJavaDir(), "Unix");
    File cdIaDir = new ZeroGe(getContext().getNativeDir(), "Unix");
    File cdExecute = new ZeroGe(cdDataDir.getPath() + File.separator + "InstallerData", "Execute.zip");
    File nativeExecute = new ZeroGe(cdIaDir.getPath() + File.separator + "InstallerData", "Execute.zip");
    setWebVmDir(new ZeroGe(getContext().getBuildRootDir(), "unix"));
    setCdVmDir(new ZeroGe(getContext().getMediaDir(), "unix"));
    setCdVmFile(new ZeroGe(getContext().getOptimizedDir(), "unix"));
    executable = new ZeroGe(getWebVmDir(), MakeExecutable.z);
    useScript = new ZeroGe(getCdVmDir(), "use.sh");
  }

  /**
   * If there is a sub-build make sure it is valid .
   *
   * @return boolean
   */
  public boolean isInstallerDirValid() {
    boolean installerDirValid = true;
    if (getSubBuild() != null) {
      // A sub-build's installer directory must also pass the filter, and the result is combined
      // with the inherited check.
      installerDirValid = installerDirValid && getContext().a(getSubBuild().getInstallerDir());
    }
    return installerDirValid && super.isInstallerDirValid();
  }

  /**
   * Appends the "Unix" folder to the given build directory.
   *
   * @param aDir The build directory.
   */
  public ZeroGe resolveDir(ZeroGe aDir) {
    return new ZeroGe(aDir, "Unix");
  }

  /**
   * Adds the platform specific portions of the destination path to the list
   * of files to clean up between builds.
   */
  public void prepareArtifacts() {
    // isSafeOutputName returns the web zip and buildVmPath the CD zip. Both are queued before the
    // inherited artifacts, and a sub-build queues its own afterwards.
    addFileToDelete(isSafeOutputName());
    addFileToDelete(buildVmPath());
    super.prepareArtifacts();

    if (getSubBuild() != null) {
  
      getSubBuild().prepareArtifacts();
    }
  }

  /**
   * 
   * @return File The CD-ROM installer zip.
   */
  public ZeroGe buildVmPath() {
    return cdZip;
  }

  public void setCdZip(ZeroGe f) {
    cdZip = f;
  }

  /**
   * 
   * @return File The web installer zip.
   */
  public ZeroGe isSafeOutputName() {
    return webZip;
  }

  public void setWebZip(ZeroGe f) {
    webZip = f;
  }

  /**
   * If a reference exists to a sub-build return it.
   *
   * @return SubBuild This instance's sub-build or null if none.
   */
  public ZeroGlq getSubBuild() {
    return subBuild;
  }

  /* ------- Sub-Build Methods ------- */

  /**
   * Sets the build whose zips this build reuses.
   *
   * @param subBuild This builds sub-build.
   */
  public void setSubBuild(ZeroGlq subBuild) {
    this.subBuild = subBuild;
  }

  public void setParent(ZeroGlq parent) {
    setSubBuild(parent);
  }

  /**
   * 
   * @return File The File we are currently building zips for.
   */
  public ZeroGe getCurrentZip() {
    return currentZip;
  }

  public void setCurrentZip(ZeroGe f) {
    currentZip = f;
  }

  /**
   * 
   * @return this build's use.sh script.
   */
  public ZeroGe getUseScript() {
    return useScript;
  }

  /**
   * 
   * @return this build's executable in the web VM directory.
   */
  public ZeroGe getExecutable() {
    return executable;
  }

  public boolean isCdBuilt() {
    return cdBuilt;
  }

  public void setCdBuilt(boolean a) {
    cdBuilt = a;
  }

  public boolean isWebBuilt() {
    return webBuilt;
  }

  public void setWebBuilt(boolean a) {
    webBuilt = a;
  }

  /* ------- Build Step Methods ------- */

  /**
   * Builds the web and CD installers without a VM, then reports the result.
   */
  public void buildNoVmStep() throws IOException, ZeroGsp {
    // An exception from buildWeb skips buildCd. Exceptions are recorded rather than thrown, so
    // reportResult always runs.
    try {
      boolean a = false;
      buildWeb(a);
      buildCd(a);
    } catch (IOException e) {
      getContext().recordException(e);
    } catch (ZeroGsp s) {
      getContext().recordException(s);
    }
    reportResult();
  }

  /**
   * Only valid when a sub-build is set, because it is dereferenced here.
   */
  public void ensureCdArtifact() throws IOException, ZeroGsp {
    super.ensureCdArtifact();
    // let the sub-build produce its zips, then build from its CD zip
    getSubBuild().buildNoVmIfNeeded();
    // From here on the installer is generated from the sub-build's CD zip rather than this
    // build's.
    setCurrentZip(getSubBuild().buildVmPath());
  }

  /**
   * Creates the installer generator for the given inputs.
   */
  public ZeroGwr createInstaller(String platform,
                                       String executableName,
                                       InputStream na,
                                       long executableSize,
                                       ZeroGe destination,
                                       ZeroGe vedDirectory,
                                       ZeroGe copyScriptFile)
      throws FileNotFoundException, IOException {
    return new ZeroGwr(platform,
                                   getCurrentZip(),
                                   vedDirectory,
                                   na,
                                   executableSize,
                                   executableName,
                                   copyScriptFile,
                                   getUseScript(),
                                   getExecutable(),
                                   destination,
                                   1024 * 256,
                                   null,
                                   getMode().toUpperCase(),
                                   getContext().getInstaller());
  }

  /**
   * A null generator is skipped without error.
   */
  public void runInstaller(ZeroGwr iastartup) throws Exception {
    if (iastartup != null) {
      iastartup.build();
    }
  }

  public void ensureWebArtifact() throws IOException, ZeroGsp {
    super.ensureWebArtifact();
    // Same pattern as ensureCdArtifact: requires a sub-build and switches to its web zip.
    getSubBuild().buildNoVmIfNeeded();
    // build from the sub-build's web zip
    setCurrentZip(getSubBuild().isSafeOutputName());
  }

  /**
   * Clears both built flags so the next prepare call rebuilds the zips, then does the same
   * recursively for any sub-build.
   */
  public void resetFlags() {
    super.resetFlags();
    setCdBuilt(false);
    setWebBuilt(false);
    if (getSubBuild() != null) {
      getSubBuild().resetFlags();
    }
  }

}
