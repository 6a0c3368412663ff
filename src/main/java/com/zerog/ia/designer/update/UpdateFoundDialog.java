package com.zerog.ia.designer.update;

import com.zerog.ia.installer.util.Preferences;

import java.awt.Frame;

import unnamed.ZeroGAlertDialog;
import unnamed.ZeroGResources;

/**
 * A modified version of the ZeroGAlertDialog, which can be used to allow users
 * to select how to deal with upgrades discovered when checking a server for updates. 
 */
public class UpdateFoundDialog extends ZeroGAlertDialog {
  private final static String titleText = ZeroGResources.getString("Designer.Update.UpdateFoundDialog.updateAvailable");
  private final static String messageText = ZeroGResources.getString("Designer.Update.UpdateFoundDialog.installAnywhereUpdateIsAvailable");
  private final static String narrativeText = ZeroGResources.getString("Designer.Update.UpdateFoundDialog.narrative");
  private final static String nowButtonLabel = ZeroGResources.getString("Designer.Update.UpdateFoundDialog.now");
  private final static String laterButtonLabel = ZeroGResources.getString("Designer.Update.UpdateFoundDialog.later");
  private final static String onExitButtonLabel = ZeroGResources.getString("Designer.Update.UpdateFoundDialog.onExit");
  private final static String checkAutomaticallyLabel = ZeroGResources.getString("Designer.Update.UpdateFoundDialog.checkAutomatically");

  public UpdateFoundDialog(Frame frame) {
    // Button 1 is the default (Now); the other two buttons are set up below.
    super(frame, titleText, messageText, narrativeText, 1, false);
    setAlertLevel(3);
    setDefaultButtonLabel(nowButtonLabel);
    // The details and cancel buttons are reused as the Later and On Exit choices, buttons 3 and 2
    // handled in UpdateFacade.
    setDetailsButtonLabel(laterButtonLabel);
    setCancelButtonLabel(onExitButtonLabel);
    setCheckboxLabel(checkAutomaticallyLabel);
    setDetailsButtonVisible(true);
    setCancelButtonVisible(true);
    setCheckboxVisible(true);
    // The checkbox starts with the stored automatic-check preference, which defaults to true.
    setCheckboxSelected(Preferences.getInstance().getBoolean("designer.update.check", true));
  }
}
