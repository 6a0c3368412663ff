package com.zerog.ia.designer.update;

import com.zerog.ia.installer.util.IAStatement;
import com.zerog.ia.installer.util.Preferences;
import com.zerog.ia.installer.util.ZGPathManager;

import isus.Agent;
import isus.IMessages;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Locale;

import unnamed.ZeroGAlertDialog;
import unnamed.ZeroGStringUtil;
import unnamed.ZeroGLicense;
import unnamed.ZeroGTamperDetector;
import unnamed.ZeroGTamperException;
import unnamed.ZeroGDesignerFrame;
import unnamed.ZeroGAlternateFrame;
import unnamed.ZeroGRuntimeFlags;
import unnamed.ZeroGSingletonRegistry;
import unnamed.ZeroGResources;

/**
 * The UpdateFacade presents a simple Singleton access point to Installer's
 * "Update" functions.
 */
public class UpdateFacade {

  /**
   * One agent serves every call; all of them address it by the same braced identifier.
   */
  private Agent agent = new Agent();
  private static UpdateFacade instance;
  /**
   * The log name is that identifier with braces and dashes removed, upper-cased, plus ".trl", so
   * it matches the name the agent gives its transaction log.
   */
  public static final String transactionLogFile = ZeroGStringUtil.removeChars("{b3d1f45b-1ee4-11b2-98d7-df7342858e90}", new String[] {"{", "}", "-"}).toUpperCase() + ".trl";
  private boolean updateAvailable = false;
  private boolean messagesAvailable = false;
  private boolean updateOnExit = false;
  private boolean suppressPrompts = false;
  private boolean remindLater = false;
  private boolean checkStarted = false;

  /**
   * Not synchronized: two threads calling this at once could each create an instance, and only one
   * would keep the static reference.
   */
  public static UpdateFacade getInstance() {
    if (instance == null) {
      instance = new UpdateFacade();
      ZeroGSingletonRegistry.register(instance);
    }
    return instance;
  }

  // Only to be called by the Singleton getInstance() method
  private UpdateFacade() {
  }

  /**
   *  Kicks off a silent check for updates
   */
  public void startBackgroundCheck() {// If a background check has already been triggered, don't trigger another one.
    // The flag is set only after the thread starts and is never cleared, so at most one background
    // check runs per session. It is unsynchronized, so two near-simultaneous callers could both
    // start one.
    if (Preferences.getInstance().getBoolean("designer.update.check", true) && !this.checkStarted) {
      // A separate thread does the version checking so the main thread
      // doesn't hang.
      Thread threadCheck = new Thread() {

        public void run() {
          try {
            // Every failure in the check, including Errors, is only printed, so a failed
            // background check never shows a dialog or ends the designer.
            UpdateFacade.runUpdateCheck(UpdateFacade.this);
          } catch (Throwable e) {
            System.err.println("Unable to succesfully check for updates:");
            e.printStackTrace();
          }
        }

      };
      threadCheck.start();
      this.checkStarted = true;
    }
  }

  /**
   * cats filters the messages by category, and an empty array is what every caller here passes.
   * With criticalOnly, true means at least one message has media type 10; otherwise true means any
   * message at all. Throws, with the server host in the text, when the agent reports no
   * connection.
   */
  public boolean checkForMessages(String[] cats, boolean allowUpload, boolean criticalOnly) throws Exception {
    boolean ret = false;
    if (!this.agent.IsConnected("{b3d1f45b-1ee4-11b2-98d7-df7342858e90}")) {
      IAStatement stmt = new IAStatement(ZeroGResources.getString("Designer.Update.noInetConnect"));
      stmt.replaceToken("#HOST#", this.agent.getProperty("{b3d1f45b-1ee4-11b2-98d7-df7342858e90}", "Server"));
      throw new Exception(stmt.toString());
    }
    // Upload instrumentation if authorized by the CEIP opt-in
    if ((Preferences.getInstance().getBoolean("designer.update.ceipoptin", false)) && (allowUpload == true) && (this.verifyInstrumentationFile() == false))
      try {
        this.agent.uploadTransactionLog("{b3d1f45b-1ee4-11b2-98d7-df7342858e90}");
        this.agent.synchProfiles("{b3d1f45b-1ee4-11b2-98d7-df7342858e90}");
      } catch (Exception e) {
        System.err.println("Error uploading instrumentation: " + e);
        e.printStackTrace(System.err);
        // Don't stop the proceedings because of a failure here
      }
    // Restrict the messages to the requested categories
    this.agent.setMsgCategoryFilter(cats);
    // The category filter set above stays on the shared agent and affects later calls until it is
    // set again.
    IMessages msgs = this.agent.GetMessages("{b3d1f45b-1ee4-11b2-98d7-df7342858e90}");
    int mediaType;
    // With zero messages both branches return false.
    int maxx = msgs.getlength();
    if (criticalOnly == true) {
      for (int j = 0; j < maxx; j++) {
        mediaType = msgs.item(j).getMediaType();
        // If we found at least one critical message, tell the caller that there's a update
        if (mediaType == 10) {
          ret = true;
          break;
        }
      }
    } else {
      ret = (maxx > 0);
    }
    return ret;
  }

  private void showCheckError(Exception err) {
    String msg = err.getMessage();
    // Some exceptions carry a null or empty message, so toString() at least shows the exception
    // class.
    if ((msg == null) || (msg.length() <= 0))
      msg = err.toString();
    ZeroGAlertDialog dlg = new ZeroGAlertDialog(this.findMainFrame(), ZeroGResources.getString("Designer.Update.UpdateFacade.chkUpdateErr.title"), ZeroGResources.getString("Designer.Update.UpdateFacade.chkUpdateErr.desc"), msg, 1);
    dlg.setDefaultButtonLabel(ZeroGResources.getString("Designer.Customizer.ok"));
    dlg.show();
  }

  private void showNoUpdates() {
    ZeroGAlertDialog dlg = new ZeroGAlertDialog(this.findMainFrame(), ZeroGResources.getString("Designer.Update.UpdateFacade.noUpdatesAvailable"), ZeroGResources.getString("Designer.Update.UpdateFacade.noUpdatesAvailable"), ZeroGResources.getString("Designer.Update.UpdateFacade.youGotCurrent"), 2);
    dlg.setDefaultButtonLabel(ZeroGResources.getString("Designer.Customizer.ok"));
    dlg.show();
  }

  public void checkForUpdatesInteractively() {
    // Non-modal so show() returns while the worker thread runs; the single button is labelled
    // Cancel.
    final ZeroGAlertDialog dlg = new ZeroGAlertDialog(this.findMainFrame(), ZeroGResources.getString("Designer.Update.UpdateFacade.checkingForIAupdates"), ZeroGResources.getString("Designer.Update.UpdateFacade.checkingForUpdates"), ZeroGResources.getString("Designer.Update.UpdateFacade.iaCheckingForUpdates"), 2);
    dlg.setDefaultButtonLabel(ZeroGResources.getString("Designer.Customizer.cancel"));
    dlg.setModal(false);
    Thread t = new Thread() {

      public void run() {
        // Resets the update flags and reapplies the proxy settings before checking, so results
        // from an earlier check do not carry over.
        UpdateFacade.resetState(UpdateFacade.this);
        try {
          UpdateFacade.setUpdateAvailable(UpdateFacade.this, UpdateFacade.this.checkForMessages(new String[0], true, true));
          dlg.setVisible(false);
          // remindLater is set by the dialog's Cancel button, so a cancelled check shows nothing
          // further even if it finishes.
          if (!UpdateFacade.isRemindLater(UpdateFacade.this)) {
            if (UpdateFacade.isUpdateAvailable(UpdateFacade.this)) {
              UpdateFacade.promptUpdate(UpdateFacade.this);
            } else {
              // Critical updates take priority; ordinary messages are fetched only when none is
              // available.
              UpdateFacade.setMessagesAvailable(UpdateFacade.this, UpdateFacade.this.checkForMessages(new String[0], false, false));
              if (UpdateFacade.hasMessages(UpdateFacade.this)) {
                UpdateFacade.getAgent(UpdateFacade.this).DisplayMessages("{b3d1f45b-1ee4-11b2-98d7-df7342858e90}");
              } else {
                UpdateFacade.showNoUpdatesFor(UpdateFacade.this);
              }
            }
          }
        } catch (Exception e) {
          System.err.println("Error checking for update: " + e);
          e.printStackTrace(System.err);
          // The error dialog must not appear while the progress dialog is still showing.
          if (dlg.isVisible())
            dlg.setVisible(false);
          UpdateFacade.showCheckErrorFor(UpdateFacade.this, e);
        }
      }

    };
    // Button 1 is the Cancel button labelled above; it is read when pressed, as show() returns at once.
    dlg.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        if (dlg.getLastButtonPressed() == 1) {
          // Cancelled by the user
          UpdateFacade.this.remindLater = true;
        }
      }

    });
    dlg.show();
    t.start();
  }

  /**
   *  Executes an AutoUpdate for IA, if one was requested.
   */
  public void launchCriticalUpdate() {
    // Runs only when an update was found and the user chose Now or On Exit; otherwise does
    // nothing.
    if ((this.updateAvailable == true) && (this.updateOnExit == true)) {
      try {
        UpdateDriver.executeCriticalUpdateNewProcess();
      } catch (Throwable e) {
        // Any failure is only printed, so a failed update never stops the designer from shutting
        // down.
        System.err.println("Please report the following to Exampleco Engineering:");
        e.printStackTrace();
      }
    }
  }

  private void performUpdateCheck() throws Exception {
    // configureProxy also clears updateAvailable, updateOnExit and remindLater, so it must come
    // before the check.
    this.configureProxy();
    // Do a "type=critical" check.
    this.updateAvailable = this.checkForMessages(new String[0], true, true);
    // Process type="critical" messages.  Those messages are for autoupdate
    // purposes.
    if ((this.updateAvailable == true) && !this.suppressPrompts && !this.remindLater) {
      // If there's an update, show the dialog that offers to update now, later or on exit
      this.showUpdateDialog();
    } else {
      // We know there are no new autoupdates so chances are the user has messages to read
      this.messagesAvailable = this.checkForMessages(new String[0], false, false);
      // Even when prompts are suppressed, messagesAvailable is still recorded for later queries.
      if (this.messagesAvailable == true && !this.suppressPrompts && !this.remindLater) {
        this.agent.DisplayMessages("{b3d1f45b-1ee4-11b2-98d7-df7342858e90}");
      }
    }
  }

  /*
   * WARNING: This code relies on the java.awt.Frame.getFrames() method,
   * which is not available under Java 1.x
   */
  private Frame findMainFrame() {
    Frame frame = null;
    try {
      Frame[] allFrames = Frame.getFrames();
      // Takes the first designer or alternate frame; null when neither is open, and callers pass
      // that as the dialog owner.
      for (int i = 0; (i < allFrames.length) && (frame == null); i++)
        if (!(allFrames[i] instanceof ZeroGDesignerFrame) && !(allFrames[i] instanceof ZeroGAlternateFrame))
          continue;
        else
          frame = allFrames[i];
    } catch (Exception e) {
      System.err.println("It seems like we're running Java 1.x, the designer is only supported under Java 2.");
      System.err.print(e);
    }
    return frame;
  }

  private void closeDesigner() {
    Frame frame = findMainFrame();
    if (frame instanceof ZeroGDesignerFrame) {
      ((ZeroGDesignerFrame) frame).requestExit();
    } else if (frame instanceof ZeroGAlternateFrame) {
      ((ZeroGAlternateFrame) frame).requestExit();
    } else {
      // With no designer frame to ask for an orderly exit, the update starts here directly, then
      // the VM exits.
      launchCriticalUpdate();
      System.exit(0);
    }
  }

  private void showUpdateDialog() {
    final Preferences p = Preferences.getInstance();
    final ZeroGAlertDialog dlg = createUpdateDialog(findMainFrame());
    dlg.addActionListener( new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        if (e.getSource() == dlg) {
          // The checkbox choice is saved before any button is handled, so it persists even if the
          // update then exits the designer.
          boolean keepChecking = dlg.isCheckboxSelected();
          p.setBoolean("designer.update.check", keepChecking);
          p.save();
          dlg.hide();
          switch (dlg.getLastButtonPressed()) {
          // Buttons 1, 2 and 3 are the Now, On Exit and Later labels set by UpdateFoundDialog.
          case 1:
            UpdateFacade.requestUpdateAndExitFor(UpdateFacade.this);
            break;
          case 2:
            UpdateFacade.scheduleUpdateOnExitFor(UpdateFacade.this);
            break;
          case 3:
            UpdateFacade.cancelUpdateOnExitFor(UpdateFacade.this);
            break;
          }
        }
      }

    });
    dlg.show();
  }

  private void requestUpdateAndExit() {
    this.updateOnExit = true;
    this.closeDesigner();
  }

  private void cancelUpdateOnExit() {
    this.updateOnExit = false;
  }

  private void scheduleUpdateOnExit() {
    this.updateOnExit = true;
  }

  /**
   * Besides the proxy, this resets per-check state; every check path calls it first.
   */
  private void configureProxy() {
    this.updateAvailable = false;
    this.updateOnExit = false;
    this.remindLater = false;
    Preferences preferences = Preferences.getInstance();
    boolean proxyEnabled = preferences.getBoolean("designer.update.proxy.enabled", false);
    String proxyServer = preferences.getString("designer.update.proxy.address", "");
    String proxyPort = preferences.getString("designer.update.proxy.port", "");
    if (proxyEnabled) {
      this.agent.setProperty("{b3d1f45b-1ee4-11b2-98d7-df7342858e90}", "UseProxy", "1");
      this.agent.setProperty("{b3d1f45b-1ee4-11b2-98d7-df7342858e90}", "ProxyServer", proxyServer);
      this.agent.setProperty("{b3d1f45b-1ee4-11b2-98d7-df7342858e90}", "ProxyPort", proxyPort);
    } else {
      this.agent.setProperty("{b3d1f45b-1ee4-11b2-98d7-df7342858e90}", "UseProxy", "0");
      this.agent.setProperty("{b3d1f45b-1ee4-11b2-98d7-df7342858e90}", "ProxyServer", "");
      this.agent.setProperty("{b3d1f45b-1ee4-11b2-98d7-df7342858e90}", "ProxyPort", "");
    }
  }

  /**
   * Create the UpdateFoundDialog
   */
  private ZeroGAlertDialog createUpdateDialog(Frame frame) {
    ZeroGAlertDialog dlg = new UpdateFoundDialog(frame);
    // When preferences cannot be written, the "check automatically" box is disabled so it cannot
    // offer a choice that would not be saved.
    if (ZeroGRuntimeFlags.readOnlyInstall || ZeroGRuntimeFlags.managedInstall || !ZeroGRuntimeFlags.preferencesWritable)
      dlg.setCheckboxEnabled(false);
    return( dlg );
  }

  /**
   *  Logs an instrumentation transaction with the update server.
   *
   * @param  type general category for transaction
   * @param  id name/id for this transaction
   * @param  value value (integer) for this transaction
   * @param  comment any types of additional information
   */
  public synchronized void logTransaction(String type, String id, Integer value, String comment) {
    // Logging stops as soon as the log is found tampered (and deleted), even while opted in.
    if ((Preferences.getInstance().getBoolean("designer.update.ceipoptin", false)) && !this.verifyInstrumentationFile()) {
      this.agent.logTransaction("{b3d1f45b-1ee4-11b2-98d7-df7342858e90}", type, id, value, comment);
    }
  }

  public synchronized void setProfileValue(String name, String value, String cat) {
    if (Preferences.getInstance().getBoolean("designer.update.ceipoptin", false)) {
      this.agent.profileSetValue("{b3d1f45b-1ee4-11b2-98d7-df7342858e90}", name, value, cat);
    }
  }

  public void setValue(String cat, String name, String value) {
    setProfileValue(name, value, cat);
  }

  public void refresh() {
    registerVersion();
  }

  public void registerVersion() {
    // Register this version with the update provider, marking evaluation
    // versions with an "_eval" suffix.
    String fullVersion = this.agent.getProperty("{b3d1f45b-1ee4-11b2-98d7-df7342858e90}", "Version");
    // Evaluation and full builds are told apart by an "_eval" suffix: a full license strips it,
    // e.g. "8.0_eval" becomes "8.0", and an evaluation adds it. In the other two cases the version
    // already matches and nothing is registered.
    if (ZeroGLicense.isFullVersion() && fullVersion.endsWith("_eval")) {
      String strippedVersion = fullVersion.substring(0, fullVersion.indexOf("_eval"));
      this.agent.Register("{b3d1f45b-1ee4-11b2-98d7-df7342858e90}", strippedVersion, this.getLanguageCode());
    } else if ((ZeroGLicense.isFullVersion() == false) && (fullVersion.endsWith("_eval") == false)) {
      String decoratedVersion = fullVersion + "_eval";
      this.agent.Register("{b3d1f45b-1ee4-11b2-98d7-df7342858e90}", decoratedVersion, this.getLanguageCode());
    }
  }

  /**
   * Attempts to locate the instrumentation transaction log and verify that it
   * has not been tampered with. A tampered log is deleted.
   *
   * @return true if the log was found to be tampered with
   */
  public static boolean verifyInstrumentationFile() {
    Boolean tampered = new Boolean(false);
    File transactionLog = null;
    String transactionLogDir = null;
    String ProductName = "isus";
    // The log is looked for only when us.jar is present in the product directory; if it is
    // missing, the parent is null and the file name is resolved against the working directory.
    File transactionLogExists = new File(ZGPathManager.getInstance().getSubstitutedFilePath("$IA_HOME$" + File.separatorChar + ProductName), "us.jar");
    if (transactionLogExists.exists()) {
      transactionLogDir = (new File(ZGPathManager.getInstance().getSubstitutedFilePath("$IA_HOME$" + File.separatorChar + ProductName))).getAbsolutePath();
    }
    transactionLog = new File(transactionLogDir, transactionLogFile);
    // Returns true only when the detector throws the tamper exception, and the log is deleted in
    // that case; a missing or clean log gives false.
    if (transactionLog.exists() == true) {// Found a transaction log, now check it for tampering
      try {
        FileInputStream filestream = new FileInputStream(transactionLog);
        ZeroGTamperDetector tamperdetect = new ZeroGTamperDetector(filestream, (new Boolean(true)).booleanValue());
        tamperdetect.verify();
      } catch (ZeroGTamperException tampered_ex) {
        transactionLog.delete();
        return true;
      } catch (FileNotFoundException dangerThere_was_No_Log) {
        tampered = new Boolean(false);
      }
    }
    return tampered.booleanValue();
  }

  /**
   * Helper method that converts between Java Locale
   *
   * @return
   *    String that represents the langcode expected by
   * update server
   */
  private String getLanguageCode() {
    // Locale codes are Windows LCIDs; only exact language-only locales match, so English, or a
    // regional locale such as GERMANY, falls back to 1033.
    Locale v = ZeroGResources.getLocale();
    if (v.equals(Locale.ENGLISH))
      return "1033";
    if (v.equals(Locale.GERMAN))
      return "1031";
    if (v.equals(Locale.FRENCH))
      return "1036";
    if (v.equals(Locale.JAPANESE))
      return "1041";
    //Default is english
    return "1033";
  }

  public static void runUpdateCheck(UpdateFacade x0) throws Exception {
    x0.performUpdateCheck();
  }

  public static void resetState(UpdateFacade x0) {
    x0.configureProxy();
  }

  public static boolean setUpdateAvailable(UpdateFacade x0, boolean x1) {
    return x0.updateAvailable = x1;
  }

  public static boolean isRemindLater(UpdateFacade x0) {
    return x0.remindLater;
  }

  public static boolean isUpdateAvailable(UpdateFacade x0) {
    return x0.updateAvailable;
  }

  public static void promptUpdate(UpdateFacade x0) {
    x0.showUpdateDialog();
  }

  public static boolean setMessagesAvailable(UpdateFacade x0, boolean x1) {
    return x0.messagesAvailable = x1;
  }

  public static boolean hasMessages(UpdateFacade x0) {
    return x0.messagesAvailable;
  }

  public static Agent getAgent(UpdateFacade x0) {
    return x0.agent;
  }

  public static void showNoUpdatesFor(UpdateFacade x0) {
    x0.showNoUpdates();
  }

  public static void showCheckErrorFor(UpdateFacade x0, Exception x1) {
    x0.showCheckError(x1);
  }

  public static void scheduleUpdateOnExitFor(UpdateFacade x0) {
    x0.scheduleUpdateOnExit();
  }

  public static void cancelUpdateOnExitFor(UpdateFacade x0) {
    x0.cancelUpdateOnExit();
  }

  public static void requestUpdateAndExitFor(UpdateFacade x0) {
    x0.requestUpdateAndExit();
  }

}
