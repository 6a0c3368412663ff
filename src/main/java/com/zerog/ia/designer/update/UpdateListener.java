package com.zerog.ia.designer.update;

import isus.IUpdateEvents;

import unnamed.ZeroGConstants;
import unnamed.ZeroGResources;

/**
 * Implementation of the IUpdateEvents interface which receives status
 * information from the Agent component of the update framework. 
 *
 * @see             UpdateDriver
 */
public class UpdateListener implements IUpdateEvents {
  
  private UpdateProgressUI progressUI;

  private UpdateDriver driver;

  public UpdateListener(UpdateDriver updateDriverInstance, UpdateProgressUI progressUI) {
    super();
    this.driver = updateDriverInstance;
    this.progressUI = progressUI;
  }

  /** 
   * Called by the update server to kick off the installer associated with 
   * the update just downloaded.
   *
   * Not used in this implementation - we always return true.
   *
   * @return          true in all cases.
   */
  public boolean OnInstallStart() {
    return (true);
  }

  /**
   * Called by the update server after an installer associated with 
   * the update just executed.
   *
   * Not used in this implementation - we always return true.
   *
   * @param exitCode installer exit code
   * @return          true in all cases.
   */
  public boolean OnInstallEnd(int exitCode) {
    return (true);
  }

  /**
   * Called by the update server as the download procedure begins.
   *
   * @return                true in all cases.
   */
  public boolean OnDownloadBegin() {
    // Marks the driver incomplete until OnDownloadComplete or OnDownloadError sets it back.
    this.driver.setComplete(false);
    this.progressUI.setProgress(0);
    String nlsText = ZeroGResources.getString("Designer.Update.UpdateProgressDialog.downloadStart");
    this.progressUI.setStatus(nlsText);
    this.progressUI.appendDetails(nlsText + ZeroGConstants.NEWLINE);
    return (true);
  }

  /**
   * Called by the update server to update the user on the progress 
   * of a download.
   * 
   * Uses half of the current download position to update the progress UI.
   *
   * @param  curPos current download position
   * @param  msgSize maximum download size
   * @param  kbsec current download speed in kb per second
   * @return               true in all cases.
   */
  public boolean OnDownloadProgress(int curPos, int msgSize, int kbsec) {
    // Download takes the first half of the progress range; e.g. curPos 100 shows 50. Integer
    // division drops odd remainders.
    this.progressUI.setProgress(curPos / 2);
    return (true);
  }

  /**
   * Called by the update server to indicate that the file has been downloaded.
   *
   * @return                true in all cases.
   */
  public boolean OnDownloadComplete() {
    this.progressUI.setStatus(ZeroGResources.getString("Designer.Update.UpdateProgressDialog.downloadEnd"));
    this.progressUI.appendDetails(ZeroGResources.getString("Designer.Update.UpdateProgressDialog.downloadEnd") + ZeroGConstants.NEWLINE);
    this.driver.setComplete(true);
    return (true);
  }

  /**
   * Called by the update server to indicate that an unrecoverable error
   * has occurred.  
   *
   * @param errMsg human-readable error message
   * @return               true in all cases.
   */
  public boolean OnDownloadError(String errMsg) {
    // The driver is reset and still marked complete, so whatever waits for completion stops
    // waiting after an error.
    this.driver.reset();
    this.driver.setComplete(true);
    String msg = ZeroGResources.getString("Designer.Update.UpdateProgressDialog.downloadErr");
    this.progressUI.setStatus(msg);
    this.progressUI.appendDetails(msg + ZeroGConstants.NEWLINE + errMsg + ZeroGConstants.NEWLINE);
    System.out.println(msg);
    System.out.println(errMsg);
    // Like the other callbacks, this always returns true regardless of the outcome.
    return (true);
  }
}
