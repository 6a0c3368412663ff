/*
 * Runs i5/OS merge modules as an install action and, at uninstall time, runs a CL command taken
 * from stored uninstall data. installSelf sends install-time-path actions to installMergeModules,
 * and all other actions to the parent class. installMergeModules collects the module files, starts
 * a progress server and an optional dialog, and then, for each module, calls setIATempDir and
 * installModule in that order. setIATempDir fills the static iaTempPath and classPath fields,
 * which launchPureJavaOnI5OS, writeInstallProperties and the monitor thread read later.
 * installModule either copies the module to the IFS and starts it in a remote JVM, passes it to
 * the parent subinstaller, or copies and runs the local native launcher with a generated lax file.
 * The static fields are shared by every instance, so the most recent call wins.
 */
package com.zerog.ia.installer.iseries;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.CommandCall;
import com.ibm.as400.access.IFSFile;
import com.zerog.common.java.util.PropertiesUtil;
import com.zerog.ia.api.pub.UninstallerAccess;
import com.zerog.ia.installer.AAMgr;
import com.zerog.ia.installer.IAStatus;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.InstallerMetaData;
import com.zerog.ia.installer.InstallerMetaDataCache;
import com.zerog.ia.installer.LifeCycleManager;
import com.zerog.ia.installer.ResourceUser;
import com.zerog.ia.installer.actions.CopyFile;
import com.zerog.ia.installer.actions.Subinstaller;
import com.zerog.ia.installer.actions.Subuninstaller;
import com.zerog.ia.installer.context.FileActionResource;
import com.zerog.ia.installer.events.iseries.SystemiMMProgressListener;
import com.zerog.ia.installer.iseries.service.i5OSService;
import com.zerog.ia.installer.iseries.service.i5OSServiceFactory;
import com.zerog.ia.installer.iseries.service.i5OSServiceImpl;
import com.zerog.ia.installer.iseries.util.RemoteJavaCallService;
import com.zerog.ia.installer.iseries.util.SystemiMMProgressServer;
import com.zerog.ia.installer.iseries.util.i5OSObjectCoord;
import com.zerog.ia.installer.uninstall.UninstallService;
import com.zerog.ia.installer.util.DependenciesPropertyData;
import com.zerog.ia.installer.util.PleaseWaitPanelUser;
import com.zerog.ia.installer.util.SubInstallerVariableAtom;
import com.zerog.ia.installer.util.VariableFacade;
import com.zerog.ui.gui.SystemiSubinstallerProgressDialog;
import com.zerog.util.zip.ZipCreator;

import java.awt.Frame;
import java.beans.Beans;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.BindException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import unnamed.ActionRegistry;
import unnamed.ArchiveResources;
import unnamed.FeatureSet;
import unnamed.FileUtil;
import unnamed.InstallerSettings;
import unnamed.JavaVMLocator;
import unnamed.LocaleStrings;
import unnamed.LocalizedStrings;
import unnamed.Platform;
import unnamed.ProcessRunner;
import unnamed.TempDirectory;
import unnamed.ZeroGb;
import unnamed.ZeroGb0;
import unnamed.ZeroGhj;
import unnamed.ZeroGq6;

/**
 * Subinstaller that runs i5/OS merge modules. Depending on the platform the
 * module is copied to the IFS and started in a remote JVM, handed to the
 * parent subinstaller, or started through a copy of the native launcher.
 *
 * @see com.zerog.ia.installer.actions.Subinstaller
 */

public class SystemiProcessSubinstaller extends Subinstaller
    implements ResourceUser, PleaseWaitPanelUser, UninstallService, SystemiMMProgressListener, OS400Action {
  /**
   * Label used when the action is registered and as the display name when no resource is set.
   */
  public static final String visualName  =
      LocalizedStrings.get("Designer.Customizer.ASystemiProcessSubinstaller.visualName");

  /**
   * Created on first use by getI5OSService. copyDirectoryToHost reads this field directly, so
   * getI5OSService must have run before it.
   */
  public transient i5OSService i5OSServiceHandle;
  /*
   * Receives the merge module extracted from the installer.
   */
  public         File          tempZipFile = null;

  /**
   * Fallback values that the resource getters return when the superclass holds null; the setters
   * keep both copies in step.
   */
  public String resourcePathValue = "";
  public String resourceNameValue = "";

  /*
   * True when the install-time path names a single module file
   * instead of a directory of modules.
   */
  private boolean remoteMMInstall = false;
  /**
   * Set only on the remote-module path. Its parent directory becomes the directory of the
   * properties file passed with -f to the remote JVM.
   */
  private File installTimeModuleFile = null;
  /**
   * Exception stored by launchPureJavaOnI5OS. installMergeModules clears it at the start and
   * throws it again after the dialog has been cleaned up.
   */
  private Exception launchError = null;
  private boolean enabledFlag        = false;
  /**
   * Static state shared with the static accessors, the monitor thread and the uninstall helper
   * class; each new install or uninstall call overwrites it.
   */
  private static String classPath = "";
  private static String iaTempPath = "";
  private static String uninstallClientClassName;
  private static String uninstallArguments;
  private static String jobName = "";

  /**
   * Created again on each installMergeModules call, and disconnected after each module and
   * whenever installSelf catches a failure.
   */
  private SystemiMMProgressServer progressServer;
  /**
   * Static and replaced on each installMergeModules call. enableWait, disableWait and
   * cancelSubinstaller dereference it, so they need an install to have started first.
   */
  private static RemoteJavaCallService     javaCallService;
  private static RemoteJavaCallService     secondaryCallService;

  private boolean showPleaseWaitPanel = true;
  /**
   * When false, isProgressShown returns false and no progress dialog is opened.
   */
  private boolean dialogEnabled       = true;

  /**
   * Set by writeInstallProperties only when at least one phase-1 output variable is declared.
   */
  private        File outputFile           = null;

  /**
   * The build-path key and the variableManager output file are kept next to the variable facade.
   */
  public final VariableFacade variableManager = VariableFacade.getInstance();
  public final String buildPathKey = "OS400_BUILD_PATH";
  private File variableManagerFile = null;

  /**
   * Cached Class object, filled in once by the static initializer.
   */
  public static Class selfClass;

  static {
    // Registers the action with its visual name and designer icon when the class is loaded,
    // resolving the class through class$ if the cache is still empty.
    Class aclass = selfClass;
    if (aclass == null) {
      aclass = selfClass = class$("com.zerog.ia.installer.iseries.SystemiProcessSubinstaller");
    }
    ActionRegistry.register(aclass,
                                            visualName,
            "com/zerog/ia/designer/images/actions/SystemiProcessSubinstaller.png");
  }

  /**
   * Lazy accessor: the first call asks the factory for a service, and later calls return the same
   * handle. Factory failures are passed on as reflective exceptions.
   */
  private i5OSService getI5OSService()
      throws InstantiationException,
             IllegalAccessException,
             ClassNotFoundException {
    if (i5OSServiceHandle == null) {
      i5OSServiceHandle = i5OSServiceFactory.newInstance();
    }
    return i5OSServiceHandle;
  }

  /**
   * Switches the wait mode of the current remote Java call service; the service only exists once
   * installMergeModules has run.
   */
  public void enableWait() {
    javaCallService.setWait(true);
  }

  public void disableWait() {
    javaCallService.setWait(false);
  }

  /**
   * Stops the remote Java call currently held in the static service. The prints before and after
   * only trace the call.
   */
  public void cancelSubinstaller() {
    System.out.println("in cancelSubInstaller");

    javaCallService.stop();

    System.out.println("in cancelSubInstaller: should be stopping now");
  }

  /**
   * Produces "visualName: resource", or uses NO_RESOURCE_LABEL in place of the resource when the
   * resource name is empty.
   */
  private String buildDisplayName ()
  {
    return visualName
                + ": "
                + (getResourceName().equals ( "" ) ? NO_RESOURCE_LABEL : getResourceName() );
  }

  // Called to  build a name for the action that shows up in the Designer
  public String getVisualNameSelf()
  {
      // Shows the detailed name only inside the designer; at run time it shows the plain name from
      // getDefaultVisualName.
      return Beans.isDesignTime() ? buildDisplayName() : getDefaultVisualName();
  }


 /**
   * This method is used to get the resourceName
   *
   * @return      String representing the resourceName.
   */
  public String getResourceName()
    {
      // Prefers the superclass value and falls back to the local field only when the superclass
      // returns null.
      String resource = super.getResourceName();
      if ( resource == null) {
        return resourceNameValue;
      } else {
        return resource;
      }
    }

 /**
   * This method is used to set the resourceName
   *
   * @param       resourceName1 Sets a String representing the resourceName.
   */
  public void setResourceName( String resourceName1 ) {
      // Stores the value locally and in the superclass, so either source of the getter gives the
      // same result.
      resourceNameValue = resourceName1;
      super.setResourceName( resourceNameValue );
  }

  /**
   * A progress dialog is shown only when dialogs are enabled and the UI mode is 1 or 2; any other
   * mode runs without a dialog.
   */
  private boolean isProgressShown() {

    return (dialogEnabled
            &&
            (InstallerSettings.getUIMode() == 2
                ||
             InstallerSettings.getUIMode() == 1));
  }

  /**
   * Only actions that use an install-time path go through the merge-module flow. Any Throwable
   * from that flow becomes a status with code 97 instead of propagating, and the progress server
   * is disconnected so it does not keep listening.
   */
  public IAStatus installSelf() {
    if (useInstallTimePath) {
      //System installer
      System.out.println("INSTALLSELF SYSTEM I REMOTE SUBINSTALLER");
      IAStatus iastatus = null, tempIAStatus = null;

      iastatus = new IAStatus(this, 95);

      try {
        tempIAStatus = installMergeModules();
      }
      catch (Throwable t) {
        tempIAStatus = new IAStatus(this, t.toString(), 97);

        t.printStackTrace();
        progressServer.disconnect();
      }
      return tempIAStatus;
    }
    return super.installSelf();
  }

  /**
   * Gathers the module files from the install-time path or from the bundled resource, runs each
   * one through setIATempDir and installModule, then closes the dialog. A stored launch error is
   * thrown only after that cleanup.
   */
  public IAStatus installMergeModules() throws Exception {
    IAStatus iastatus = new IAStatus(this, 95);
    launchError = null;
    File[] iamFiles = null;
    SystemiSubinstallerProgressDialog subinstallerProgDialog = null;
    //listen for merge module progress
    progressServer = new SystemiMMProgressServer();
    // Fresh call services replace the static ones, so cancel and wait requests from the dialog
    // always reach the current install.
    javaCallService = new RemoteJavaCallService();
    secondaryCallService = new RemoteJavaCallService();
    try {
      // The progress server is placed in the installer temp directory and its path is published as
      // ZG_MERGE_PROGRESS_PORT. A BindException is ignored, so the install carries on without that
      // variable being set.
      progressServer.setPath(InstallPiece.variables.substitute("$INSTALLER_TEMP_DIR$"));
      progressServer.startProgressServer();
      VariableFacade.getInstance().setVariable(
          "ZG_MERGE_PROGRESS_PORT",
          String.valueOf(progressServer.getPath()));
    } catch (BindException e){

    }
    // Registers this action first, so progress events reach it whether or not a dialog is shown.
    progressServer.addProgressListener(this);
    if (isProgressShown()) {

      String progressText = LocalizedStrings.get( "Indeterminate.iSeriesMM" ) + " ";
      String padding =
          "                                                ";
      String productName =
          InstallPiece.variables.substitute("$PRODUCT_NAME$");

      // The dialog is owned by the installer frame, titled with the product name, and registered
      // as a second progress listener. The installer is marked busy until the modules finish.
      subinstallerProgDialog =
          new SystemiSubinstallerProgressDialog(
          (Frame) AAMgr.getInstance().getAAFrame(), InstallPiece.variables.substitute(productName), padding,
          this);
      progressServer.addProgressListener(subinstallerProgDialog);
      subinstallerProgDialog.setProgressText(progressText);
      subinstallerProgDialog.show();
      AAMgr.getInstance().setBusy(true);
    }

    String tmpDirectory = InstallPiece.variables.substitute("$INSTALLER_TEMP_DIR$");

    // uniqueName tries suffixes from 1 upward, for example SubInstaller1.zip, then
    // SubInstaller2.zip if that one exists. The full .zip name is then added back for the temp
    // file.
    String zipberry = this.uniqueName(tmpDirectory,
                                      "SubInstaller", ".zip");
    tempZipFile = new File(tmpDirectory, zipberry + ".zip");

    if (useInstallTimePath) {
      String installTimePath = getInstallTimeSubInstallerPath();
      System.err.println(" getInstallTimeSubInstallerPath "
                         + installTimePath);
      // A blank or null install-time path only adds a status message with code 98; no module runs.
      if (installTimePath != null
          && !installTimePath.trim().equals("")) {
        File file = new File(installTimePath);
        boolean exists = file.exists();
        if (exists) {
          if (file.isDirectory()) {
            // collect every merge module in the directory
            String file_array[] = file.list();
            Vector modules = new Vector();
            for (int index = 0; index < file_array.length; index++) {
              if (file_array[index].endsWith(".iam.zip")) {
                modules.addElement(new File(installTimePath,
                    file_array[index]));
              }
            }

            int len = modules.size();
            if (len > 0) {
              iamFiles = new File[len];
              modules.copyInto(iamFiles);
            }
            else {
              iastatus.addMessage(
                  "No Merge Modules found at location "
                  + installTimePath, 98);
            }
          }
          else { //is file ( have already confirmed it exists )
            // A single file is treated as a remote module. The flag changes how setIATempDir
            // builds paths and makes installModule run the temp zip rather than the file itself.
            zipberry = installTimePath;
            remoteMMInstall = true;
            System.err.println(" getInstallTimeSubInstallerPath remoteMMInstall1 "
                               + remoteMMInstall);
            iamFiles = new File[1];
            iamFiles[0] = new File(zipberry);

            iastatus.addMessage("No Merge Modules found at location "
                                   + installTimePath, 98);

          }
        }
        else { //path does not exist locally
          // A path that does not exist locally is still used as-is, on the assumption that it
          // names a module reachable from the target host.
          zipberry = installTimePath;
          remoteMMInstall = true;
          System.err.println(" getInstallTimeSubInstallerPath remoteMMInstall2 "
                             + remoteMMInstall);
          iamFiles = new File[1];
          iamFiles[0] = new File(zipberry);

          iastatus.addMessage("No Merge Modules found at location "
                                 + installTimePath, 98);
        }
      }
      else {
        iastatus.addMessage("No path specified for install-time Merge Modules",
                               98);
      }
    }
    else {
      if (getResourceName() == null
          || getResourceName().trim().equals("")) {
        iastatus.addMessage("No Merge Modules were specified", 98);
      }
      else {
        iamFiles = new File[1];
        // extractResource returns null when extraction throws, so getAbsolutePath on the next line
        // then raises an exception; when called from installSelf, that exception becomes a status
        // with code 97.
        iamFiles[0] = extractResource(tempZipFile);

        // The superclass keeps the extracted module's location for its own later use.
        super.extractedModulePath = iamFiles[0].getAbsolutePath();
      }
    }

    if (iamFiles != null) {
      for (int i = 0; i < iamFiles.length; i++) {
        iastatus.addMessage("Installing: "
                               + iamFiles[i].getName(), 94);
         if (isProgressShown()) {
           // Each module moves the dialog forward by a fixed step of 7.
           subinstallerProgDialog.incrementValue(7);
         }
        // Must run before installModule, because it sets the static iaTempPath, classPath and
        // install-time path that the launch step reads.
        setIATempDir(iamFiles[i], tempZipFile);

        System.err.println("SystemiProcessSubinstaller setIATMPdir = "+getIaTempPath());
        // For a remote module, installModule receives the temp zip, and the real module path is
        // kept in installTimeModuleFile for the -f argument.
        if (!remoteMMInstall) {
            installModule(iamFiles[i]);
        } else {
            installTimeModuleFile = iamFiles[i];
            installModule(tempZipFile);
        }
       // The progress server is disconnected after every module, not only after the last one.
       progressServer.disconnect();

      }
    }

    if (isProgressShown()) {
      AAMgr.getInstance().setBusy(false);
      if (subinstallerProgDialog != null) {
        // Polls every 100 ms until the dialog reports that it is visible, and only then hides and
        // disposes it.
        do {
          try {
            Thread.sleep(100L);
          }
          catch (Exception e) {}
        } while (!subinstallerProgDialog.isVisible());
        subinstallerProgDialog.setVisible(false);
        subinstallerProgDialog.dispose();
      }
    }
    if (launchError != null) {
      throw launchError;
    }
    return iastatus;
  }

  /*
  *   Extract the selected resource ( Merge Module ) from the main installer
  *   so it can be processed.
  */
  private File extractResource(File zipberry) {
    // The archive entry name is the resource path joined with the resource name.
    String entryName = FileUtil.joinPath(getResourcePath(),
                                                         getResourceName());

    System.err.println("entryName = "+entryName);
    ArchiveResources archiveReader = ArchiveResources.getInstance();
    try {
      long   resourceSize;
      InputStream entryStream;
      FileActionResource far = archiveReader.getResource(entryName);
      resourceSize =  far.getSize();
      entryStream =  far.getInputStream();

      // Writes the entry only when its size is non-zero and a stream exists, replacing any earlier
      // file. A zero-size entry writes nothing, yet the target file is still returned.
      if (resourceSize != 0 && entryStream != null ) {
            // write file to disk
            Files.copy( entryStream, zipberry.toPath(), StandardCopyOption.REPLACE_EXISTING);

            System.out.println("*************************************** outputAbstractFile = "+zipberry.getPath());
      }
      else if (resourceSize > 0) {
        System.err.println("Source file for installation was missing");
      }


    }
    catch ( Exception e ) {
      e.printStackTrace();
      // Any failure while reading or writing the entry is printed and reported to the caller as
      // null.
      return null;
    }
    return zipberry;
  }

  /**
   * Determines whether the installer is permitted to use this action.
   * @return boolean
   */
  public boolean hasInstallPermissions()
  {
    // Permission depends only on whether the iSeries feature is supported.
    return FeatureSet.isSupported( FeatureSet.ISERIES_FEATURE );
  }

  /** Getters and Setters for the saved Object values */
  public String getResourcePath()
  {
    // Same null fallback as getResourceName.
    String resource =  super.getResourcePath();
    if ( resource == null) {
      return resourcePathValue;
    } else {
      return resource;
    }
  }

  public void setResourcePath( String resourcePath1 ) {
    resourcePathValue = resourcePath1;
    super.setResourcePath( resourcePathValue );
  }

  private String getDefaultVisualName()
  {
      // At run time, the resource name is the display name unless it is empty, in which case the
      // plain visual name is used.
      return ( (  getResourceName().equals( "" ) ) ? visualName : getResourceName() );
  }

  /**
   * Displays only if permissions warrant.
   * @return boolean
   */
  public static boolean canBeDisplayed()
  {
    return FeatureSet.isSupported( FeatureSet.ISERIES_FEATURE );
  }

  /**
   * Declares two files that the built installer must bundle for this action: jt400Small.jar from
   * the installer's ibm/OS400 directory and pcml.zip from its ibm/OS400/res directory.
   */
  public void zipCustomCodeSelf(ZipCreator zc) {

     Vector filenameVector = new Vector (16);
     System.out.println ("*********************launchSubinstaller : zipCustomCodeSelf ");

     filenameVector.add(new DependenciesPropertyData ("jt400Small.jar",
                                                         new StringBuffer()
                                                       .append(Platform.getInstallerDirectory())
                                                       .append(File.separator)
                                                       .append("ibm")
                                                       .append(File.separator)
                                                       .append("OS400")
                                                       .toString() ));
    filenameVector.add(new DependenciesPropertyData ("pcml.zip",
                                                        new StringBuffer()
                                                        .append(Platform.getInstallerDirectory())
                                                        .append(File.separator)
                                                        .append("ibm")
                                                        .append(File.separator)
                                                        .append("OS400")
                                                        .append(File.separator)
                                                        .append("res")
                                                        .toString() ));


    ZeroGq6.a(zc, this, filenameVector);
  }

  public boolean getShowPleaseWaitPanel() {
    return showPleaseWaitPanel;
  }

  public void setShowPleaseWaitPanel(boolean showPleaseWaitPanel) {
    this.showPleaseWaitPanel = showPleaseWaitPanel;
  }

 /*
   * Runs the specified module: in a remote JVM on the IFS, through the
   * parent subinstaller, or through a copy of the native launcher.
   @param :File iamFile : full path to the module to install.
   */
  public void installModule(File iamFile) {
    // Picks the launch route from the platform flags. For example, a Windows host with an i5/OS
    // target goes to launchPureJavaOnI5OS with pureJava true. A Windows host without that target
    // leaves pureJava false and reaches copyLauncher. A run on i5/OS itself uses the parent
    // subinstaller.
    boolean pureJava = true ;

    if ((Platform.IS_WINDOWS
        || Platform.IS_UNIX)
      && !Platform.isOS400Target()
      )
    {
      pureJava = false;
    }


    if (!Platform.IS_OS400
          &&
          Platform.isOS400Target())
    {
      try{
        System.out.println( "running non iSeries Native: ");

        launchPureJavaOnI5OS( iamFile, pureJava );
      } catch( Exception e ) {
        System.out.println( e.getLocalizedMessage());
      }
    } else if (Platform.IS_OS400)
    {
      System.out.println( "running non iSeries Native: ");
      super.installModule( iamFile )   ;
    } else {
       copyLauncher(iamFile);
    }
  }

   /**
   * Create a unique name (given string, followed by an integer followed by
   * a file extension) for this Zip stream.
   */
  private String uniqueName(String tmpDirectory, String zipberry,
                            String extension) {
    // Counts up from 1 until the name is not taken in the directory and returns the base name
    // without the extension. For example, if setup1.exe exists and setup2.exe does not, it returns
    // "setup2".
    int counter = 1;
    File test = new File(tmpDirectory, zipberry + counter
                         + extension);
    while (test.exists()) {
      counter++;
      test = new File(tmpDirectory,
                      zipberry + counter + extension);
    }
    return zipberry + counter;
  }

  /**
  Copies the variables of the given installer meta data into the properties.
  @param meta the installer meta data whose variables are written
  @param props the props to be filled
  */
  private void writeVariables(InstallerMetaData meta, Properties props)
  {
    System.out.println ("*********************writeVariablesToProperties : props "+props.toString() );
    // The metadata is pushed so that its variable manager is current while storing, and it is
    // popped in finally so the stack stays balanced even when storing fails.
    LifeCycleManager.pushMetaData (meta);
    try {
      meta.getVariableManager().storeVariables (props);
    } finally {
      LifeCycleManager.popMetaData();
    }
  }

  /**
   * Starts a thread that runs MonitorInstallJVMHandler on the host through RUNJVA. It passes the
   * job name, the IFS temp path and the class path, which it reads from the static fields when the
   * thread runs, so setIATempDir and setJobName must come first. The thread is returned without
   * being joined.
   */
  public static Thread startMonitorJvm () {
    Thread t =new Thread () {
      public void run() {

        String fClassPath = getRemoteClassPath();
        String fIaTempPath = getIaTempPathValue();

        String[] commandArray = new String[1];

        try {
          // Borrows a host connection from the pool and returns it once the command has finished.
          AS400 as400 = new i5OSObjectCoord().i5OSCoordPoolGet(true);

          // Produces, for example, RUNJVA CLASS('...MonitorInstallJVMHandler') PARM(QIAab
          // '/tmp/ia/ab.tmp' 'cp') CLASSPATH('cp'), where cp is the static class path.
          commandArray[0] =
              new StringBuffer().append(
              "RUNJVA CLASS('com.zerog.ia.installer.iseries.util.MonitorInstallJVMHandler') PARM(").append(
              getJobName()).append(" '").append(fIaTempPath).append("' '").
              append(fClassPath).append("') CLASSPATH('").append(fClassPath).append("')").toString();
          CommandCall cmd = new CommandCall(as400);

          cmd.run( commandArray[0] );

          new i5OSObjectCoord().i5OSCoordPoolReturn(as400);
        } catch (Exception e) {
          System.err.println("Error on inStream.readLine()");
          e.printStackTrace();
        }
      }
    };
    t.start();

    return t;
  }

  /**
   * Runs the module locally through a renamed copy of this installer's launcher. The copy's lax
   * file points the launcher at a properties file and puts the module on the class path.
   */
  private void copyLauncher( File iamFile )
  {
     /* Copy the launcher of this installer under a unique name into the
      * temp directory, together with a lax file that starts the merge module.
      */
    String fileExtension = "";
    File originalLauncher = null;
    File socketPortFile = null;
    String originalLauncherPath = null;
    if (Platform.IS_WINDOWS)
    {
      fileExtension = ".exe";
      // On Windows, the launcher comes from the generated launcher variable. If that is empty, the
      // first regular .exe file in the working directory is used, and setting the index past the
      // end ends the scan.
      originalLauncherPath
        = InstallPiece.variables.substitute("$lax.generated.launcher.name$");

      if (originalLauncherPath == null || originalLauncherPath.equals("" ) )
      {
        File installDir = new File(System.getProperty("user.dir") );
        String[] entries = installDir.list();
        File f;
        for (int i = 0; i < entries.length; i++)
        {
          if (entries[i].toLowerCase().endsWith(fileExtension) )
          {
            f = new File(installDir, entries[i]);
            if ( f.exists() && f.isFile() )
            {
              originalLauncherPath = f.getAbsolutePath();
              i = entries.length +1;
            }
          }

        }

      }
    } else {
      // On any platform other than Windows, the launcher is the file "install" in the working
      // directory with no extension, and "mnlmb" is kept for copying next to the launcher.
      File installDir = new File(System.getProperty("user.dir") );
      originalLauncherPath = new File(installDir, "install").getAbsolutePath();
      socketPortFile = new File(installDir, "mnlmb" );
    }

    if ( originalLauncherPath == null || originalLauncherPath.equals("") )
    {
      System.err.println("$lax.generated.launcher.name$ does not exist");
    } else {
      originalLauncher = new File(originalLauncherPath);
      if ( originalLauncher.exists() ) {
        String installerPath = originalLauncher.getParent();
        String tempDir = InstallPiece.variables.substitute("$INSTALLER_TEMP_DIR$");

        String laxLauncherName = originalLauncher.getName();

          /* trim off the extension if one exists
             * we're going to append our own based on platform.
             */
        if (  laxLauncherName.lastIndexOf(".")  != -1){
          laxLauncherName = laxLauncherName.substring(0,laxLauncherName.lastIndexOf("."));
        }


        // The unique name is checked against the installer directory, but the copies are written
        // to the temp directory under that name.
        String baseuniqueLauncherName = uniqueName( installerPath, laxLauncherName, fileExtension);
        File laxFileName = new File(installerPath, laxLauncherName + ".lax");

        File targetLauncher = new File(tempDir, baseuniqueLauncherName + fileExtension );
        File targetlaxFileName = new File(tempDir, baseuniqueLauncherName + ".lax");
        try {
        /* get values form the original lax file, so they can be put into
         * the properties file for the new lax file.
         */
          Properties originalLaxProperties = new Properties();
          // Starts from the original lax settings so the copied launcher behaves like the original
          // one, apart from the entries overridden below.
          originalLaxProperties.load(new FileInputStream(laxFileName));

          // Renames the application to match the unique launcher name, so that name is used for
          // the copy's lax file.
          originalLaxProperties.put("lax.application.name", baseuniqueLauncherName);
          writeLaxProperties(targetlaxFileName,
                             installerPath,
                             originalLaxProperties,
                             new File(tempDir, baseuniqueLauncherName + ".properties"),
                             iamFile
                           );
          /* Copy the base launcher. */
          CopyFile.copyFile(originalLauncher, targetLauncher );
          // Only Unix hosts also copy "mnlmb" beside the launcher in the temp directory.
          if ( Platform.IS_UNIX )
          {
            File targetuninstallTimeNativeSocketLauncher = new File(tempDir, "mnlmb" );

            CopyFile.copyFile(socketPortFile,
                    targetuninstallTimeNativeSocketLauncher
                    );

          }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Writes the properties file that the new lax file names with -f. This happens even if the
    // copy step above failed, and the file takes the static remote temp path set by setIATempDir.
    writeInstallProperties( tempDir, getIaTempPath(), baseuniqueLauncherName + ".properties" );

    // The launcher is started with no arguments, so its settings come from the lax file beside it.
    String [] command = new String[]{targetLauncher.getAbsolutePath() };

    this.runProcess(command);
  } else {
      System.err.println("original launcher does not exist");
    }

}

}

/**
 * Splits the array into a program and its arguments, runs the program hidden, and waits for it to
 * exit. Output is captured only when a stdout or stderr variable name is set.
 */
private void runProcess( String[] command)
    {
    String commandString = command[0];
    int commandsLength = command.length;

    String [] arguments = new String [commandsLength-1];
    for (int i = 1; i < command.length; i++)
    {
      arguments[i-1] = command[i];
    }

    ProcessRunner egp = new ProcessRunner(commandString, arguments);

    String outPut = this.getStdoutVariable();
    String errPut =  this.getStderrVariable();

  ZeroGb.a("stdout: " + outPut);
  ZeroGb.a("stderr: " + errPut);

    egp.setWaitForExit(true);
    egp.setShowWindow(false);
    // Capture is turned on if either variable name is non-blank; the output is then stored under
    // that variable name.
    egp.setCaptureOutput(outPut.trim().length() > 0|| errPut.trim().length() > 0);

    egp.run();

    VariableFacade vm = VariableFacade.getInstance();
    if (outPut.trim().length() > 0)
    {
      vm.setVariable(outPut, egp.getStdout().toString());
    }
    if (errPut.trim().length() > 0)
    {
      vm.setVariable(errPut, egp.getStderr().toString());

    }

  }

  /*
  *   Copies the module to the IFS when needed and starts it in a remote JVM.
  */
  private void launchPureJavaOnI5OS( File iamFile, boolean pureJava ) {

    // Finds the installer jar, writes the install properties, copies the files to the IFS when
    // needed, waits for the jar to appear there, starts the monitor JVM, and then runs the silent
    // install remotely. Any exception is kept in launchError.
    File jarFile = null;
    String iAFtpName = null;
    String pathToHome = System.getProperty("user.dir");

    System.err.println("launchPureJavaSubinstOni5OS :  pathToHome "+pathToHome+" pureJva "+pureJava);

    // Without pure Java, the jar is the first regular .jar file in an OS400 directory two levels
    // above the working directory; for example, a working directory /a/b/c gives /a/OS400.
    if ( !pureJava ) {
      File i5OSCaFile= new File(pathToHome);
      File firInstall= i5OSCaFile.getParentFile().getParentFile();
      File iSeriesDir = new File ( firInstall.getAbsolutePath(), "OS400" ) ;

      System.err.println("launchPureJavaSubinstOni5OS :  pathToHomeFile "+i5OSCaFile.getAbsolutePath());

      String entries[] = iSeriesDir.list();
      for (int i = 0; i < entries.length; i++)
      {

        if ( entries[i].toLowerCase().endsWith(".jar") )
        {
          jarFile = new File( iSeriesDir, entries[i]);

          if ( jarFile.exists() && jarFile.isFile() )
          {
            System.out.println("Found the jar : "+jarFile.getAbsoluteFile());
            i = entries.length +1;
          }
        }
      }

    } else {
      // In pure-Java mode, the jar is named after the installer and lies in the working directory.
      jarFile = new File (pathToHome, getInstaller().getInstallerInfoData().getInstallerName() + ".jar");
    }


    System.err.println("launchPureJavaSubinstOni5OS :  jarFile "+jarFile);

    iAFtpName = jarFile.getAbsolutePath();

    String saveDirectory = null;
    // Picks the file whose parent directory becomes the local source directory: the module's
    // directory in pure-Java mode, otherwise the jar's directory.
    if (pureJava) {
      saveDirectory = iamFile.getAbsolutePath();
    } else {
      saveDirectory = iAFtpName;
    }

    File iAFtpFile = new File( saveDirectory );
    String tempDir = iAFtpFile.getParent();

    File tmpDirFile = new File( tempDir );


    String propertyName = null;
    try {
      String remoteIaTempPath = getIaTempPath();

      // The properties file is named after the installer in pure-Java mode, or install.properties
      // otherwise. The same name is used for the -f argument below.
      if (pureJava) {
        propertyName = getInstaller().getInstallerInfoData().getInstallerName() + ".properties";
      } else {
        propertyName = "install.properties";
      }
      File propFile = new File(tempDir, propertyName);

      System.err.println("launchPureJavaSubinstOni5OS :  propFile "+propFile);

      String i5OSIFSPath = getIaTempPath();

      // The job name is "QIA" plus the last path segment up to its last dot; for example,
      // "/tmp/ia/ab.tmp" gives "QIAab". A path with no dot after its last slash makes substring
      // throw, and that exception ends up in launchError.
      setJobName("QIA"+i5OSIFSPath.substring(i5OSIFSPath.lastIndexOf("/")+1,
                                 i5OSIFSPath.lastIndexOf(".")));

      System.err.println("launchPureJavaSubinstOni5OS :  ifsPath "+i5OSIFSPath);
      /* Copy the module and its properties to the host when the IFS path does not exist yet */
      if (!getI5OSService().testIFSPathExists(i5OSIFSPath)) {
        writeInstallProperties(tempDir, remoteIaTempPath, propertyName);

        getI5OSService().createIFSFile( i5OSIFSPath );

        copyDirectoryToHost (tmpDirFile, remoteIaTempPath, iAFtpName);
      }

      int waitOnAFriend = 300;

      // Looks for a file with the jar's local name under the IFS temp path. The loop below ends
      // after 300 tries whether or not that file has appeared.
      final IFSFile startTouchFile =  new IFSFile(getI5OSService().geti5(), getIaTempPath()+"/"+jarFile.getName());

      // wait up to 30 seconds for the installer jar to appear on the IFS
      do {
        waitOnAFriend--;
        Thread.sleep(100);
        System.err.println("launchPureJavaSubinstOni5OS :  waiting on a friend "+jobName);
      } while ( !startTouchFile.exists() && waitOnAFriend > 0 );


      // The monitor JVM runs on its own thread alongside the install call below.
      startMonitorJvm();

      String fClassPath = getClassPath();

      ZeroGb.a("classpath is :"+fClassPath);
      ZeroGb.a("propFile.getAbsolutePath :"+propFile.getAbsolutePath());
      // For a remote module, the properties path is built from the module's parent directory;
      // otherwise it points inside the IFS temp path.
      if ( remoteMMInstall ) {
        javaCallService.setParametersAndExec(new String[] {
                                             "-classpath",
                                             fClassPath,
                                             "install",
                                             "-i",
                                             "silent",
                                             "-f",
                                             installTimeModuleFile.getParent()+"/"+propertyName
        }, tmpDirFile.getAbsolutePath(), remoteIaTempPath, getJobName() );

      } else {
        javaCallService.setParametersAndExec(new String[] {
                                             "-classpath",
                                             fClassPath,
                                             "install",
                                             "-i",
                                             "silent",
                                             "-f",
                                             remoteIaTempPath+"/"+propertyName
        }, tmpDirFile.getAbsolutePath(), remoteIaTempPath, getJobName() );
      }

      javaCallService.setCaptureOutputEnabled( true );

      javaCallService.run();
    }
    catch (Exception ex) {
      System.err.println(ex.getLocalizedMessage());
      launchError = ex;
    }
    return;
  }

  /**
   * Writes the lax file for the copied launcher: the original settings, then overrides for the
   * current VM, the main class, the command line and the class path.
   */
  private void writeLaxProperties(File aBarLaxFile, String workingDir,
                                  Properties originalLaxProperties, File installProperties, File moduleFile) {
    PrintStream ps = null;

    Properties props = new Properties();
    if (originalLaxProperties != null)
      PropertiesUtil.mergeIntoProps(props, originalLaxProperties);

    /*
     * Put the current Java VM into this new Properties.
     */
    props.put("lax.nl.current.vm",
              new File(JavaVMLocator.getCurrentVMPath()).
              getAbsolutePath());

    // With debugging on, the module's output goes to the first unused sub.<name>.<n>.log file in
    // the user install directory; for example, if .0 and .1 exist, .2 is chosen.
    if (ZeroGb.isEnabled ()) {
      ZeroGb.a ("Subinstaller:: configuring debugging for merge module");
      File varUserInstallDir = new File(VariableFacade.getInstance().substitute("$USER_INSTALL_DIR$"));
      File fileLog;
      String mmDcName;
      // The log name comes from the install-time path's file name, or from the resource name when
      // no install-time path is used.
      if ( super.useInstallTimePath ) {
        mmDcName = new File(getInstallTimeSubInstallerPath()).getName();
      } else {
        mmDcName = getResourceName();
      }

      fileLog= new File(varUserInstallDir, "sub." + mmDcName + ".0.log");
      int count = 0;
      while (fileLog.exists()) {
        fileLog = new File(varUserInstallDir, "sub." + mmDcName + "."
                                      + count + ".log");
        count++;
      }
      props.put("lax.stderr.redirect", fileLog.getPath());
      props.put("lax.stdout.redirect", fileLog.getPath());
      props.put("lax.nl.java.option.additional", InstallPiece.variables.substitute("$lax.nl.java.option.additional$"));

      a (new ZeroGhj (
          getInstallComponent(),
          fileLog.getPath(), true));
    }
    /*
     * Set the main class to this jar's main class Main.java
     */
    props.put("lax.main.class", "com.zerog.ia.installer.Main");

    // The resource directory is copied from the current process when it is set; otherwise it is
    // left out, and a warning is printed unless the platform marks it optional.
    if (System.getProperty("lax.resource.dir") != null)
      props.put("lax.resource.dir", System.getProperty("lax.resource.dir"));
    else if ( ! Platform.RESOURCE_DIR_OPTIONAL )
      System.err.println("lax.resource.dir was null");

    /*
     * Set the main method
     */
    props.put("lax.main.method", "main");

    // For example, C:\t\s1.properties becomes -f "C:/t/s1.properties" -l en_US. Forward slashes
    // keep backslashes from acting as escapes when the lax file is read.
    props.put("lax.command.line.args", "-f \"" + installProperties.getAbsolutePath().replace('\\', '/') + "\"" + " -l " + LocaleStrings.getLocale ().toString());

        /*
         * Build the classpath
         */
    props.put("lax.class.path", buildClassPath(moduleFile));

    try {
      ps = new PrintStream(new BufferedOutputStream(new FileOutputStream(aBarLaxFile)));
      ps.println("# Install Merge Module Properties/Variables File");
      ps.println();
      Enumeration keys = props.keys();
      String key;
      String value;

      // Each entry is written as key=value through Subinstaller.printValue, in whatever order the
      // Properties enumeration gives.
      while (keys.hasMoreElements()) {
        key = (String) keys.nextElement();
        ps.print(key);
        ps.print("=");
        value = props.getProperty(key);

        Subinstaller.printValue(ps, value);

      }

    }
    catch (Exception ex) {
      // After a write failure the lax file may be incomplete, but the finally block still flushes
      // and closes the stream.
      ex.printStackTrace();
      return;
    }
    finally {
      if (ps != null) {
        ps.flush();
        ps.close();
      }
    }
  }

  private String buildClassPath(File targetExecutable) {
    return buildClassPathString(targetExecutable, false);
  }

  /**
   * Puts the module first, followed by every entry of the platform class path except those ending
   * in "Installer.zip", all made absolute. For example, module /t/m.zip with class path
   * a.jar:Installer.zip gives /t/m.zip:/cwd/a.jar.
   */
  private String buildClassPathString(File targetExecutable, boolean insertWrappingQuotes) {
    String wrapper = "";
    // Quoting is applied only when asked for, using single quotes on platforms that need them and
    // double quotes elsewhere.
    if (insertWrappingQuotes && Platform.USES_SINGLE_QUOTES)
      wrapper = "'";
    else if (insertWrappingQuotes)
      wrapper = "\"";

    String separator = System.getProperty("path.separator");
    StringTokenizer st = new StringTokenizer(Platform.CLASS_PATH, separator);

    StringBuffer buf = new StringBuffer();
    String curPath;

    buf.append(wrapper);
    buf.append(targetExecutable.getAbsolutePath());
    buf.append(wrapper);
    while (st.hasMoreTokens()) {
      curPath = st.nextToken();
      if (!curPath.endsWith("Installer.zip")) {
        buf.append(separator);
        buf.append(wrapper);
        buf.append(new File(curPath).getAbsolutePath());
        buf.append(wrapper);
      }
    }
    return buf.toString();
  }

  /**
   * write out an IA properties file.
   * Contains all of the Main Installer variables, after
   * any variable manipulation has occurred inside of the Installer,
   * which yields a "snapshot" of the variable states after being executed.
   */
  private void writeInstallProperties(String workingDir,
                                      String remoteIaTempPath, String propFileName) {
    // Builds the properties that the merge module reads through -f: the metadata variables first,
    // then fixed flags, library pairs, paths, environment and atom values, each of which can
    // override what came before.
    System.out.println ("Subinstaller variable dir: "+remoteIaTempPath);
    Properties systemProperties = System.getProperties();
    String associatedLibraries = InstallPiece.variables.substitute("$ResolvedLibrary$" );
    String libraries = InstallPiece.variables.substitute("$ResolvedSrcLibrary$" );
    // The two lists are paired by position; for example, source "SRC1 SRC2" with resolved "LIB1
    // LIB2" gives os400.libname.SRC1=LIB1. The resolved list needs at least as many entries as the
    // source list.
    String[] libs = associatedLibraries.split(" ");
    String[] srclibs = libraries.split(" ");
    Properties installerProperties = new Properties();

    Object key;
    // Metadata variables are written first, so every explicit put below overrides a variable of
    // the same name.
    InstallerMetaData meta = InstallerMetaDataCache.instance.get(this);
    if (meta != null) {
      writeVariables(meta, installerProperties);
      try {
        variableManagerFile = new File(TempDirectory.getDirectory(), "variableManager.output");
        installerProperties.put ("__subinstaller.variableManager.filename", variableManagerFile.getAbsolutePath());
      }
      catch (IOException e) {
        e.printStackTrace();
      }
    }


    // The module always runs silently and is told that it is running as a merge module.
    installerProperties.put("INSTALLER_UI", "SILENT"
    );
    installerProperties.put ("MERGE_MODULE", "true"
    );

    for (int z = 0; z < srclibs.length; z++)
      installerProperties.put("os400.libname." + srclibs[z], libs[z]);

    System.err.println("********SystemiProcessSubinstaller is outputting variables************" + Platform.getInstallerDirectory().getAbsolutePath());
    System.err.println(installerProperties.toString());

    // Installer settings take precedence; otherwise the defaults point to InstallerData and
    // install.jar under the remote temp path.
    String resourceDir =
        InstallerSettings.getProperties().getProperty("ZG_SUPER_INSTALLER_RESOURCE_DIR",
                                         remoteIaTempPath + "/" + "InstallerData");

    String superZipFileDir =
        InstallerSettings.getProperties().getProperty("ZG_SUPER_INSTALLER_INSTALLERZIPFILE_DIR",
                                         remoteIaTempPath + "/install.jar" );

    installerProperties.put("ZG_SUPER_INSTALLER_RESOURCE_DIR", resourceDir );
    installerProperties.put("ZG_SUPER_INSTALLER_INSTALLERZIPFILE_DIR", superZipFileDir );

    // Pre-install and post-install steps are skipped in the module only when this action has them
    // switched off.
    if (!runPostInstall)
      installerProperties.put ("subinstaller.no_post_install",
          "true");
    if (!runPreInstall)
      installerProperties.put ("subinstaller.no_pre_install", "true");

    // Overrides any published progress value with the remote temp path plus a trailing slash.
    installerProperties.put(
      "ZG_MERGE_PROGRESS_PORT"
      , remoteIaTempPath+"/" );


     /* Hand the lax.nl.env variables on to the merge module. */
     for( Enumeration env = InstallPiece.variables.getVariableNames(); env.hasMoreElements();) {
      key = env.nextElement();
      if( ((String)key).startsWith("lax.nl.env") )
        installerProperties.put(key,
                                InstallPiece.variables.substitute("$"+(String)key+"$"));
     }

    Vector outputVars = new Vector();
      // Among phase-1 atoms, type 0 sends its substituted value as an input, and type 1 only
      // records its name as an output to collect. All other phases and types are skipped.
      for (Enumeration envIter = getVariableAtoms().elements(); envIter.hasMoreElements(); ) {
      SubInstallerVariableAtom atom = (SubInstallerVariableAtom) envIter.nextElement();

      /* only atoms of phase 1 are handed to the merge module */
      if (atom.getPhase() != 1) {
        continue;
      }
      String modifier = VariableFacade.stripDelimiters(atom.getName());

      if (0 == atom.getType()) {
        ZeroGb.a("Input parameter "+modifier+ " = "+ atom.getValue());
       installerProperties.put(modifier, VariableFacade.getInstance().substitute(atom.getValue()));
      }
      else if (1 == atom.getType()) {
        outputVars.addElement(modifier);
      }

    }

      try {
        // Output variables are announced to the module together with the temp file where it should
        // write them.
        if (outputVars.size() > 0) {
          ZeroGb.a(new StringBuffer().append("SubInstaller OUTPUT Variables: ").append(outputVars.
              toString()).
                               toString());
          outputFile =
              new File(TempDirectory.getDirectory(), "subinstaller.output");
          installerProperties.put ("__subinstaller.output.filename", outputFile.getAbsolutePath());
          installerProperties.put ("__subinstaller.output.variables", outputVars.toString());
        }
      }
      catch (IOException e) {
        e.printStackTrace ();
      }

    // Written last, so USER_INSTALL_DIR always takes the i5/OS install directory, whatever the
    // metadata held.
    installerProperties.put("USER_INSTALL_DIR", VariableFacade.getInstance ().substitute (
        "$OS400_INSTALL_DIR$"));


    FileOutputStream fOutStream = null;
    try {
        File workingDirF = new File( workingDir );

        // Properties.store writes a comment header and escapes keys and values; a failure is
        // printed and nothing is thrown.
        File propFile = new File(workingDirF, propFileName);
        if (!propFile.exists()) {
            propFile.createNewFile();
        }
        fOutStream = new FileOutputStream(new File(workingDir,
                propFileName));
        try{
          installerProperties.store(fOutStream, "Install Merge Module Properties/Variables File");
        } finally {
            fOutStream.close();
        }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }


// move the given file to the remote IFS path.
  private void moveModuleToHost(i5OSService i5OS, File iamFile,
                                String fullyQualifiedRemoteIFSFilePath) throws
      FileNotFoundException, IOException, Exception{
    // Uploads one local file to the given full IFS path through the service's moveModule2Host.
    getI5OSService().moveModule2Host(i5OS.geti5(), iamFile,
                                     fullyQualifiedRemoteIFSFilePath, true);
  }

/* Copies the content of the directory, up to five levels deep, and the
 * installer jar to the remote temp path on the IFS.
 */
    private void copyDirectoryToHost(File sourceDirectory, String remoteIaTempPath, String instJar) {
    try{
      if ( sourceDirectory.exists() && sourceDirectory.isDirectory() ) {
          File[] sourceChildFiles = sourceDirectory.listFiles();

          for (int i2 = 0; i2 < sourceChildFiles.length; i2++) {
              if ( sourceChildFiles[i2].isDirectory() ) {
                  // Uses the cached handle directly, since launchPureJavaOnI5OS has already
                  // created it through getI5OSService.
                  IFSFile dir2 = new IFSFile(i5OSServiceHandle.geti5(),
                                             remoteIaTempPath+"/"+
                                             sourceChildFiles[i2].getName() );
                    dir2.mkdir();

                    File[] sourceChildFiles2 = sourceChildFiles[i2].listFiles();

                    for (int i3 = 0; i3 < sourceChildFiles2.length; i3++) {
                              if ( sourceChildFiles2[i3].isDirectory() ) {
                                  IFSFile dir3 = new IFSFile(i5OSServiceHandle.geti5(),
                                             remoteIaTempPath+"/"+
                                             sourceChildFiles[i2].getName()+"/"+
                                             sourceChildFiles2[i3].getName() );
                                  dir3.mkdir();

                                  File[] sourceChildFiles3 = sourceChildFiles2[i3].listFiles();

                                  for (int i5 = 0; i5 < sourceChildFiles3.length; i5++) {
                                    if ( sourceChildFiles3[i5].isDirectory() ) {
                                      IFSFile dir4 = new IFSFile(i5OSServiceHandle.geti5(),
                                                 remoteIaTempPath+"/"+
                                                 sourceChildFiles[i2].getName()+"/"+
                                                 sourceChildFiles2[i3].getName()+"/"+
                                                 sourceChildFiles3[i5].getName() );
                                      dir4.mkdir();

                                      File[] sourceChildFiles4 = sourceChildFiles3[i5].listFiles();

                                      for (int i6 = 0; i6 < sourceChildFiles4.length; i6++) {
                                        if ( sourceChildFiles4[i6].isFile() ) {
                                            moveModuleToHost(getI5OSService()
                                                    ,sourceChildFiles4[i6].getAbsoluteFile()
                                                    ,remoteIaTempPath+"/"+
                                                          sourceChildFiles[i2].getName()+"/"+
                                                          sourceChildFiles2[i3].getName()+"/"+
                                                          sourceChildFiles3[i5].getName()+"/"+
                                                          sourceChildFiles4[i6].getName() );
                                        } else {
                                          if ( sourceChildFiles4[i6].isDirectory() ) {
                                              IFSFile dir5 = new IFSFile( getI5OSService().geti5(),
                                                         remoteIaTempPath+"/"+
                                                         sourceChildFiles[i2].getName()+"/"+
                                                         sourceChildFiles2[i3].getName()+"/"+
                                                         sourceChildFiles3[i5].getName()+"/"+
                                                         sourceChildFiles4[i6].getName() );
                                              dir5.mkdir();

                                              File[] sourceChildFiles5 = sourceChildFiles4[i6].listFiles();
                                              for (int i7 = 0; i7 < sourceChildFiles5.length; i7++) {
                                                if ( sourceChildFiles5[i7].isFile() ) {
                                                    moveModuleToHost(getI5OSService()
                                                            ,sourceChildFiles5[i7].getAbsoluteFile()
                                                            ,remoteIaTempPath+"/"+
                                                                  sourceChildFiles[i2].getName()+"/"+
                                                                  sourceChildFiles2[i3].getName()+"/"+
                                                                  sourceChildFiles3[i5].getName()+"/"+
                                                                  sourceChildFiles4[i6].getName()+"/"+
                                                                  sourceChildFiles5[i7].getName() );
                                                }
                                              }
                                          }
                                          IFSFile dest =  new IFSFile( getI5OSService().geti5(),
                                               remoteIaTempPath+"/"+
                                               sourceChildFiles[i2].getName()+"/"+
                                               sourceChildFiles2[i3].getName()+"/"+
                                               sourceChildFiles3[i5].getName()+"/"+
                                               sourceChildFiles4[i6].getName() )  ;
                                        }
                                      }
                                    } else {
                                      moveModuleToHost( getI5OSService()
                                        ,sourceChildFiles3[i5].getAbsoluteFile()
                                        ,remoteIaTempPath+"/"+
                                              sourceChildFiles[i2].getName()+"/"+
                                              sourceChildFiles2[i3].getName()+"/"+
                                              sourceChildFiles3[i5].getName() );
                                    }
                                  }
                              } else {
                                  moveModuleToHost( getI5OSService()
                                    ,sourceChildFiles2[i3].getAbsoluteFile()
                                    ,remoteIaTempPath+"/"+
                                          sourceChildFiles[i2].getName()+"/"+
                                          sourceChildFiles2[i3].getName() );

                              }
                    }
              } else {
                  moveModuleToHost( getI5OSService()
                                    ,sourceChildFiles[i2].getAbsoluteFile()
                                    ,remoteIaTempPath+"/"+
                                          sourceChildFiles[i2].getName() );
              }

          }

      }
      // The jar is always uploaded as <installer name>.jar, whatever its local file name is.
      i5OSServiceHandle.moveModule2Host( i5OSServiceHandle.geti5(), new File(instJar),
                        remoteIaTempPath+"/"+
                        this.getInstaller().getInstallerInfoData().getInstallerName() + ".jar", true );
    } catch ( Exception e ) {
      System.err.println(e.getLocalizedMessage()+" Problem accessing file for FTP Put");
      throw new RuntimeException(e);
    }
  }


    /**
     * Prepares the uninstall environment and, unless the data asks for an
     * IFS delete, runs a subuninstaller.
     *
     * @param addParam String
     * @return always null
     */
    public String[] uninstall(String addParam)
    {

      System.err.println(" in uninstall +++++++++++++++++++++ setupUninstallEnvironment(s) +++++++++++++++++++");

      // Parses the data into the static fields first, so addParam must be non-null and contain a
      // space before the prefix check below is reached.
      setupUninstallEnvironment2(addParam);

      // Data starting with IFS_DELETE_REQUIRED skips the command run entirely.
      if (!addParam.regionMatches(0, "IFS_DELETE_REQUIRED", 0, "IFS_DELETE_REQUIRED".length()))
      {

        if (addParam != null)
          System.err.println(" uninstall  :  data "+addParam);

        // The subuninstaller runs first, and then each generated command runs as a CL command; any
        // failure is only printed.
        String[] subuninstallerCommands = generateDeleteCommands(addParam);
        if (subuninstallerCommands == null) return null;
        Subuninstaller subuninstaller = new Subuninstaller();

        try {
            subuninstaller.installSelf();
            i5OSServiceImpl i5Service = new i5OSServiceImpl();
            for (int i = 0; i < subuninstallerCommands.length; i++) {
              i5Service.runCLCommand(subuninstallerCommands[i]);
            }
        }
        catch (Exception ex) {
          System.out.println(ex.getLocalizedMessage());
        }
      }
      return null;
    }

    /**
     * Returns the uninstall data up to its last space.
     * @param data the uninstall data
     * @return a single delete command
     */
    public String[] generateDeleteCommands(String data)
    {
      System.out.println ("*********************generateDeleteFromUninstallData ");
      System.out.println("*********************generateDeleteFromUninstallData : data "+data);

      // Drops everything after the last space; for example, "A B C" gives "A B". Data with no
      // space makes substring throw.
      String[] result = new String[]{data.substring(0,data.lastIndexOf(" "))};

      return result;
    }

    /**
     * returns the relative sequence number of this uninstaller.
     * @return
     */
    public int getUninstallSequenceNum() {
      System.out.println ("*********************getUninstallSequenceNum ");

        return 1630;
    }

    /**
     * No display name is given for this action.
     * @param data
     * @return null
     */
    public String getUninstallDisplayName(String data) {
      System.out.println ("*********************getUninstallDisplayName ");
      System.out.println("*********************getUninstallDisplayName : data "+data);

        return null;
    }

    /**
     * No time estimate is given for this action.
     */
    public long getEstimatedTimeToUninstall(String data) {
      System.out.println ("*********************getEstimatedTimeToUninstall ");
      System.out.println("*********************getEstimatedTimeToUninstall : data "+data);

      return 0L;
    }
    /**  defines the sort type associated with this uninstaller.
     * @return
     */
    public int getUninstallSortType() {

        return 0;
    }

    /**
     * No sort comparison object is used for this action.
     * @return null
     */
    public ZeroGb0 createSortComparisonObject() {
      return null;
    }

    public String getUninstallFilePath(String data) {
      System.out.println ("*********************getUninstallFilePath ");
      System.out.println("*********************getUninstallFilePath : data "+data);

      return null;
    }


    /**
     * Gives an uninstaller access to the stored uninstall arguments as a byte stream. The stream
     * is built on first use in the platform charset and reused after that;
     * setupUninstallEnvironment2 must have run first.
     */
    static class UninstallerAccessCAImpl implements UninstallerAccess {

        public DataInput logReader;
        public UninstallerAccessCAImpl() {
        }

        public DataInput getLogInput() {
          System.out.println ("*********************UninstallerAccessCAImpl ");

           if (logReader == null)
           {
               logReader = new DataInputStream(new ByteArrayInputStream(getUninstallArguments().getBytes()));
           }

           return logReader;
        }
   }

   /**
    * Splits the data at its first space into the client class name and the arguments, which are
    * kept in static fields for the helper class and later calls.
    */
   public static void setupUninstallEnvironment2(String s) {
     System.out.println ("*********************setupUninstallEnvironment ");
      System.out.println("*********************setupUninstallEnvironment : s "+s);

      uninstallClientClassName = parseUninstallClientClassName(s);
      uninstallArguments = parseUninstallArguments(s);
   }

   /**
    * get the fully qualified class.  Uninstall arg format is:
    *  classname, then a space, and then arguments...
    * e.g.:
    *  myclasspath.Uninstaller -l special/at.log
    * returns the name up to the first space
    */
   public static String parseUninstallClientClassName(String s) {
     System.out.println ("*********************parseUninstallClientClassName ");
      System.out.println("*********************parseUninstallClientClassName : s "+s);

       // A string with no space makes substring(0, -1) throw.
       int spaceIndex = s.indexOf(' ');
       return s.substring(0, spaceIndex);
    }

    /**
     * gets the arguments known to one instance of a UninstallService.
     * Uninstall arg format is:
     * classname, then a space, and then arguments...
     * e.g.:
     * myclasspath.Uninstaller -l special/at.log
     * returns the stuff after the first space
     */
    public static String parseUninstallArguments(String s) {
      System.out.println ("*********************parseUninstallClientClassName ");
      System.out.println("*********************parseUninstallClientClassName : s "+s);

       // With no space, indexOf returns -1, so the whole string is returned as the arguments.
       int spaceIndex = s.indexOf(' ');
       return s.substring(spaceIndex + 1);

    }

    public String getClassPath()
    {
      return classPath;
    }

    /**
     * Computes the remote IFS temp directory and the colon-separated remote class path for one
     * module, storing both in static fields. installModule and the monitor thread depend on this,
     * so it must run before them.
     */
    public void setIATempDir(File tempModule, File tempZipFile) throws
      InstantiationException, IllegalAccessException,
      ClassNotFoundException
    {
      String iMMTempDir = null;
      String winTempPathDir =null;

      // A remote module takes its path from the temp zip, and a local module from its own file.
      if ( !remoteMMInstall )
      {
        iMMTempDir = tempModule.getAbsolutePath();
      }
      else
      {
        iMMTempDir  = tempZipFile.getAbsolutePath();
      }
      winTempPathDir = this.tempZipFile.getParent();

      if (useInstallTimePath && !remoteMMInstall)
      {
        System.err.println("SystemiProcessSubinstaller setIATMPdir replaceMMPath = "+winTempPathDir);
        // For a local install-time module, the first match of "Merge_Modules" is replaced by the
        // temp folder segment. For example, a parent "C:\T\ab.tmp" gives the segment "\ab.tmp".
        // The parent path needs a backslash and a later "tmp", or substring throws.
        super.installTimeSubInstallerPath = iMMTempDir.replaceFirst("Merge_Modules",winTempPathDir.substring(winTempPathDir.lastIndexOf("\\"),winTempPathDir.indexOf("tmp")+"tmp".length()));
        System.err.println("setIATMPdir installTimeSubInstallerPath = "+super.installTimeSubInstallerPath);
        iMMTempDir = super.installTimeSubInstallerPath;
      }

      String extractedPath = new File(iMMTempDir).getParent();

      // Appends the last backslash-separated segment of the parent path to the service temp path;
      // for example, "/tmp/ia" with "C:\T\ab.tmp" gives "/tmp/ia/ab.tmp". A path without
      // backslashes is appended whole.
      iaTempPath = getI5OSService().getIATempPath()+ "/" + extractedPath.substring(extractedPath.lastIndexOf("\\")+1);
      System.err.println(" setIATMPdir remoteMMInstall1 "+remoteMMInstall);
      // Entries are joined with ":" for the host. For example, with installer "inst" and module
      // "m.iam.zip", the default form is
      // /tmp/ia/ab.tmp/inst.jar:/tmp/ia/ab.tmp/m.iam.zip:/tmp/ia/ab.tmp/InstallerData/Disk1/Resource1.zip.
      if (useInstallTimePath && !remoteMMInstall)
      {
        classPath = iaTempPath + "/" + tempModule.getName() + ":" +
                    iaTempPath
            + "/" + getInstaller().getInstallerInfoData().getInstallerName() + ".jar";
      }
      else if (remoteMMInstall) {
         classPath = iaTempPath + "/" + getInstaller().getInstallerInfoData().getInstallerName() + ".jar"+":"+iaTempPath
             + "/InstallerData/Disk1/Resource1.zip";
      }
      else
      {
        classPath = iaTempPath + "/" + getInstaller().getInstallerInfoData().getInstallerName() + ".jar" + ":" + iaTempPath + "/" + tempModule.getName() + ":" + iaTempPath
            +
            "/InstallerData/Disk1/Resource1.zip";
      }


      System.err.println("In SPSI : setIATMPdir " +classPath +
                           " i5ppkPath  " + iaTempPath+" iaTMPdir");
    }

    public String getIaTempPath() {
        return iaTempPath;
    }

    public void setJobName (String jobName) {
      // Writes the static field through an instance, so the monitor thread reads the name set by
      // the most recent call.
      this.jobName = jobName;
    }

    public static String getJobName() {
      return jobName;
    }


    /**
     * Resolves a class by name and turns a ClassNotFoundException into a NoClassDefFoundError that
     * keeps the original as its cause.
     */
    public static Class class$ (String s)
    {
        Class oclass;
        try {
            oclass = Class.forName(s);
            return oclass;
        }
        catch (ClassNotFoundException classnotfoundexception) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(classnotfoundexception);
        }
    }

    /**
     * Static accessors that let the monitor thread and the helper class read the shared state
     * without an instance.
     */
    public static String getRemoteClassPath() {
      return classPath;
    }
    public static String getIaTempPathValue() {
      return iaTempPath;
    }

    public static String getUninstallArguments() {
      return uninstallArguments;
    }

}
