/*
 * Runs one CL command with optional space-separated parameters on an i5/OS system. installSelf
 * creates an i5OSServiceImpl and rejects the action if the command name is blank. It then splits
 * the stored parameters again and runs the command, logging each returned message. The parameters
 * are stored as an array but appear to scripting as one space-joined string through getCommandParm
 * and setCommandParm. The static block resolves display text and hands the class and an icon path
 * to ZeroGfm.a. zipCustomCodeSelf lists the jt400Small.jar and pcml.zip dependencies.
 */
package com.zerog.ia.installer.iseries;

import com.ibm.as400.access.AS400Message;
import com.zerog.ia.installer.FileAction;
import com.zerog.ia.installer.IAStatus;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.hosts.DBHostable;
import com.zerog.ia.installer.hosts.JEEHostable;
import com.zerog.ia.installer.iseries.service.i5OSService;
import com.zerog.ia.installer.iseries.service.i5OSServiceImpl;
import com.zerog.ia.installer.util.DependenciesPropertyData;
import com.zerog.util.zip.ZipCreator;

import java.beans.Beans;
import java.io.File;
import java.util.StringTokenizer;
import java.util.Vector;

import unnamed.ZeroGb;
import unnamed.ZeroGbf;
import unnamed.ZeroGd;
import unnamed.ZeroGdz;
import unnamed.ZeroGfm;
import unnamed.ZeroGq6;
import unnamed.ZeroGz;

public class i5OSCommand extends FileAction
implements OS400Action, JEEHostable, DBHostable {
  public static long serialVersionStamp = ZeroGbf.l;
  private String commandName;
  private String[] commandParms;
  private String description;
  private long size;
  public static final String visualName;
  public static final String visualNamePrefix;
  /**
   * These two values name the same temporary object: one in library/file form, the other as its
   * IFS path.
   */
  public static String tempFilePath;
  public static String tempFileIfsPath;
  private String additionalText;
  public static String signOnVariable;
  public static Class i5OSCommandClass;
  /**
   * Transient, so it is not serialized. runCommand calls it directly, so it must be assigned
   * first. installSelf does this before running the command.
   */
  public transient i5OSService service;
  public static String noCommandNameText;
  private static String typeName;
  public static String commandNameKey;
  public static String commandParmKey;
  public static String additionalTextKey;

  static {
    visualName = ZeroGz.a("Designer.iseries.I5OSCommand.visualName");
    // The visual name followed by ": ". getLogDescription passes it to ZeroGdz.a before adding the
    // command name.
    visualNamePrefix = visualName + ": ";
    tempFilePath
            = "QTEMP/QIATEMP";
    tempFileIfsPath = "/QSYS.LIB/QTEMP.LIB/QIATEMP.FILE";

    noCommandNameText = ZeroGz.a("Designer.Dashboard.iseries.I5OSCommandView.noCommandName");

    typeName = "i5OSCommand";
    commandNameKey = "commandName";
    commandParmKey = "commandParm";
    additionalTextKey = "additionalText";
    // Substituted once, when the class loads, not each time the action runs.
    signOnVariable = InstallPiece.a.substitute("$ia_signon_i5OS$");
    String str = visualName;
    // Resolved by name with the same lazy caching used elsewhere, then passed to ZeroGfm.a with
    // the visual name and icon path.
    Class localClass = i5OSCommandClass == null ? (i5OSCommand.i5OSCommandClass = classForName("com.zerog.ia.installer.iseries.i5OSCommand")) : i5OSCommandClass;
    ZeroGfm.a(localClass, str, "com/zerog/ia/designer/images/actions/i5OSCommand.png");
  }

  public i5OSCommand()
  {
    this.commandName = "";
    this.commandParms = new String[0];

    this.description = "";
    // The -1 size is separate from getSizeSelf, which always returns 10.
    this.size = -1L;

    this.additionalText = "";

    logDebug("in i5/OSCommand :command ");
    this.additionalText = "";
    this.commandName = "";

    this.commandParms = new String[0];
  }

  public static void logDebug(String msg)
  {
    ZeroGb.f("debug: " + msg);
  }

  /**
   * Display and post-action placement depend on ZeroGbf.c(ZeroGbf.au). Pre-action and both
   * uninstall placements are always allowed.
   */
  public static boolean canBeDisplayed()
  {
    return ZeroGbf.c(ZeroGbf.au);
  }

  public static boolean canBePreAction() {
    return true;
  }
  public static boolean canBePostAction() {
    return ZeroGbf.c(ZeroGbf.au);
  }
  public static boolean canBePreUninstallAction() {
    return true;
  }
  public static boolean canBePostUninstallAction() {
    return true;
  }
  public boolean hasInstallPermissions() {
    return ZeroGbf.c(ZeroGbf.au);
  }

  public long getSizeSelf()
  {
    logDebug("in i5OSCommand: getSizeSelf");
    return 10L;
  }
  /**
   * The commandParm key maps to the single-string getter and setter, not to the array form.
   */
  public static String[] getSerializableProperties() {
    return new String[] { additionalTextKey, commandNameKey, commandParmKey };
  }

  /**
   * A null name is stored as "", so getCommandName never returns null through this setter.
   */
  public void setCommandName(String newName)
  {
    if (newName == null) {
      this.commandName = "";
    } else {
      this.commandName = newName;
    }
    logDebug("in i5/OSCommand : setCommandName : command " + this.commandName);
  }

  public String getCommandName()
  {
    return this.commandName;
  }

  /**
   * Joins the stored array with single spaces and trims the end. For {"LIB(A)","OBJ(B)"} the
   * result is "LIB(A) OBJ(B)". An empty array gives "".
   */
  public String getCommandParm()
  {
    String[] args = new String[this.commandParms.length];
    String newParm = "";
    for (int i = 0; i < this.commandParms.length; i++) {
      newParm = newParm + this.commandParms[i] + " ";
    }
    return newParm.trim();
  }

  public void setCommandParm(String newParm)
  {
    // Splits on each single space. "A  B" gives {"A","","B"}. installSelf later drops the empty
    // token when it splits the string again.
    setCommandParms(newParm.split(" "));
  }

  public String getResourceName()
  {
    return visualName;
  }

  public String getResourceType()
  {
    return "iseries";
  }

  public void setCommandParms(String[] newParms)
  {
    if (this.commandParms == null) {
      this.commandParms = new String[0];
    }
    else
    {
      String[] newStr = new String[newParms.length];
      // Copying means later changes to the caller's array do not affect the stored parameters.
      System.arraycopy(newParms, 0, newStr, 0, newParms.length);
      this.commandParms = newStr;
      if (newStr.length > 0) {
        logDebug("in i5/OSCommand : setCommandParms : command : " + newStr[0]);
      }
    }
  }

  public boolean isInInvalidState()
  {
    // A name that is empty or only whitespace counts as invalid. installSelf then returns status
    // 98 without running anything.
    return (getCommandName() == null) || (getCommandName().trim().equals(""));
  }

  public void runConfiguredCommand()
  {
    runCommand(getCommandName(), getCommandParms());
  }

  public void runCommand(String aCommand, String[] aCommandParms)
  {
    // An empty or null command returns quietly without contacting the service.
    if ((aCommand == null) || (aCommand.equals(""))) {
      return;
    }
    try
    {
      logDebug("runCommand: \"" + buildCommandLine(aCommand, aCommandParms) + "\"");
      // Runs the command on the system returned by service.geti5(). Messages are read back
      // afterwards through getLastMessageArray.
      service.runCLCommand(service.geti5(), aCommand, aCommandParms);

      AS400Message[] ms = service.getLastMessageArray();
      for (int i = 0; i < ms.length; i++)
      {
        logDebug("    " + ms[i].getID() + " - " + ms[i].getText());
        String id = ms[i].getID();
        String text = ms[i].getText();
        int type = ms[i].getType();
        String message = id + " " + text;
      }
    }
    catch (Exception e)
    {
      logDebug("runCommand: failed: " + e.getLocalizedMessage());
      // Any failure, including a null service, is logged and rethrown as an unchecked
      // RuntimeException that wraps the cause.
      throw new RuntimeException(e);
    }
  }

  /**
   * Used only for the debug log. For "CRTLIB" with {" LIB(X) "} it gives "CRTLIB LIB(X)"; a null
   * command gives "".
   */
  private String buildCommandLine(String command, String[] parms)
  {
    StringBuffer cl = new StringBuffer();
    if (command != null) {
      cl.append(command);
      if (parms != null)
        for (int i = 0; i < parms.length; i++)
          cl.append(" " + parms[i].trim());
    }
    return cl.toString();
  }

  public void setAdditionalText(String aText) {
    this.additionalText = aText;
  }
  public String getAdditionalText() {
    return this.additionalText;
  }

  public IAStatus installSelf()
          throws Exception
  {
    logDebug("in installSelf: i5OSCommand");
    this.service = new i5OSServiceImpl();
    IAStatus result;
    if (isInInvalidState()) {
      result = new IAStatus(this, "action not properly configured", 98);
    }
    else {
      // Status 99 is set before the command runs. If the command throws, the exception is passed on.
      result = new IAStatus(this, 99);
      try
      {
        // StringTokenizer skips empty tokens, so the string "A  B" becomes the two parameters
        // {"A","B"}.
        StringTokenizer st = new StringTokenizer(getCommandParm(), " ");
        String[] resolvedParms = new String[st.countTokens()];
        for (int i = 0; i < resolvedParms.length; i++) {
          resolvedParms[i] = st.nextToken();
          logDebug("in i5OSCommand setup()  resolvedParms " + resolvedParms[i]);
        }

        setCommandParms(resolvedParms);
        setCommandName(this.commandName);
        runConfiguredCommand();
      }
      catch (Exception e) {
        // The failure is printed to standard output, and the same exception is then thrown on to
        // the caller.
        System.out.println(" InstallSelf : failed");
        System.out.println(e.getLocalizedMessage());
        throw e;
      }
    }
    return result;
  }

  public String getLogDescription() {
    if (getCommandName().equals("")) {
      // Without a command name, the prefix is followed by the no-command text instead of a name.
      return ZeroGdz.a(visualNamePrefix, 26) + noCommandNameText;
    }
    return ZeroGdz.a(visualNamePrefix, 26) + getCommandName();
  }

  private String getDesignVisualName()
  {
    logDebug("in i5OSCommand: getDesignVisualName");
    // At design time an empty name shows the visual name followed by ": " and the no-command text.
    String commandValue = visualName + ": " + (getCommandName().equals("") ? noCommandNameText : getCommandName());
    return commandValue;
  }

  private String getRuntimeVisualName() {
    logDebug("in i5OSCommand: getRuntimeVisualName");
    // At run time an empty name falls back to the plain visual name.
    return getCommandName().equals("") ? visualName : getCommandName();
  }

  public String[] getCommandParms()
  {
    logDebug("in i5/OSCommand : getCommandParms ");
    if ((this.commandParms == null) || (this.commandParms.length == 0)) {
      // With no stored parameters this returns a one-element array holding "", not an empty array.
      // runCommand therefore always receives at least one element.
      return new String[] { "" };
    }
    String[] newStr = new String[this.commandParms.length];
    // Callers get a copy, so changing the returned array leaves the stored parameters unchanged.
    System.arraycopy(this.commandParms, 0, newStr, 0, this.commandParms.length);

    logDebug("in i5/OSCommand : getCommandParms : command : " + newStr[0]);

    return newStr;
  }

  public String getTopologyType() {
    return null;
  }

  public String getIUName() {
    return null;
  }

  /**
   * Lists two dependencies: jt400Small.jar under ZeroGd.n()/ibm/OS400, and pcml.zip in that
   * folder's res subfolder. Both are passed with this action to ZeroGq6.a.
   */
  public void zipCustomCodeSelf(ZipCreator zc) {
    Vector files = new Vector(16);
    files.add(new DependenciesPropertyData("jt400Small.jar", ZeroGd.n() + File.separator + "ibm" + File.separator + "OS400"));
    files.add(new DependenciesPropertyData("pcml.zip", ZeroGd.n() + File.separator + "ibm" + File.separator + "OS400" + File.separator + "res"));
    ZeroGq6.a(zc, this, files);
  }

  public String getVisualNameSelf() {
    // Beans.isDesignTime chooses between the designer label and the run-time label.
    if (Beans.isDesignTime()) {
      return getDesignVisualName();
    }
    return getRuntimeVisualName();
  }

  // Loads a class by name, reporting a missing class as NoClassDefFoundError
  public static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // The missing class is kept as the cause. The cast is needed because initCause returns
      // Throwable.
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
    }
  }

  /** The name the designer shows for this kind of action (after the static block sets visualName). */
  public static final String DISPLAY_NAME = visualName;
}
