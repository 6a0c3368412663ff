/*
 * Moves values between a Java-program action and its editing view: populateView shows the action's
 * user directory and optimization level, and the setters write edited text back upper-cased
 * through the view's setAttribute. While the directory is empty, the view shows a localized
 * placeholder in the warning color; setUserDir drops that placeholder, and validateUserDir clears
 * it on focus.
 */
package com.zerog.ia.designer.iseries;

import com.zerog.ia.installer.iseries.i5OSCrtJvaPgm;

import unnamed.ZeroGColors;
import unnamed.ZeroGLocalizer;

public class i5OSCrtJvaPgmController {
    private i5OSCrtJvaPgm command;
    private i5OSCrtJvaPgmView view;
    public static String emptyUserDirMessage = ZeroGLocalizer.getString("Designer.Dashboard.iseries.I5OSCrtJvaPgmView.sourceDirEmptyCondition");

    public i5OSCrtJvaPgmController(i5OSCrtJvaPgm command, i5OSCrtJvaPgmView view) {
        this.command = command;
        this.view = view;
    }

    public void populateView() {
        if (this.command.getUserDir().equals("")) {
            // show a placeholder in the warning color while no directory is set
            this.view.setUserDirColor(ZeroGColors.getWarningColor());
            this.view.setUserDir(emptyUserDirMessage);
        } else {
            this.view.setUserDir(this.command.getUserDir());
        }
        this.view.setOptimizationLevel(this.command.getOptimizationLevel());
    }

    public void setUserDir(String userDir) {
        // The empty-field message shown in the field is not a value.
        if (userDir.equals(emptyUserDirMessage)) {
            return;
        }
        // The whole string is upper-cased, so typed text /home/app is stored as /HOME/APP.
        this.view.setAttribute(this.command, i5OSCrtJvaPgm.userDirProperty, null, userDir.toUpperCase());
    }

    public void setOptimizationLevel(String optimizationLevel) {
        // Same upper-casing, but with no placeholder check, because this field never shows a
        // placeholder.
        this.view.setAttribute(this.command, i5OSCrtJvaPgm.optimizationLevelProperty, null, optimizationLevel.toUpperCase());
    }

    public void validateUserDir() {
        if (this.command.getUserDir().equals("")) {
            // clear the placeholder and restore the normal text color
            this.view.setUserDir("");
            this.view.setUserDirColor(ZeroGColors.getTextColor());
        }
    }
}
