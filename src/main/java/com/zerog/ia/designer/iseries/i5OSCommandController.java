/*
 * Moves values between a command action and its editing view. populateView copies the action's
 * name, parameters and additional text into the view, and each setter writes edited text back
 * upper-cased through the view's setAttribute. While the name is empty, the view shows a localized
 * placeholder in the warning color until validateCommandName clears it, and setCommandName drops
 * that placeholder so it is never stored.
 */
package com.zerog.ia.designer.iseries;

import com.zerog.ia.installer.iseries.i5OSCommand;

import unnamed.ZeroGColors;
import unnamed.ZeroGLocalizer;

public class i5OSCommandController {
    private i5OSCommand command;
    private i5OSCommandView view;
    /**
     * Localized once when the class loads; populateView displays this value and setCommandName
     * checks for it, so the shown placeholder and the guard always match.
     */
    public static String emptyCommandNameMessage = ZeroGLocalizer.getString("Designer.Dashboard.iseries.I5OSCommandView.noCommandName");

    public i5OSCommandController(i5OSCommand command, i5OSCommandView view) {
        this.command = command;
        this.view = view;
    }

    public void populateView() {
        if (this.command.getCommandName().equals("")) {
            // show a placeholder in the warning color while no command name is set
            this.view.setCommandNameColor(ZeroGColors.getWarningColor());
            this.view.setCommandName(emptyCommandNameMessage);
        } else {
            this.view.setCommandName(this.command.getCommandName());
        }
        this.view.setCommandParms(this.command.getCommandParm());
        this.view.setAdditionalText(this.command.getAdditionalText());
    }

    public void setCommandName(String name) {
        // The empty-field message shown in the field is not a value.
        if (name.equals(emptyCommandNameMessage)) {
            return;
        }
        // The whole string is upper-cased, so typing dsplib stores DSPLIB as the command name.
        this.view.setAttribute(this.command, i5OSCommand.commandNameKey, null, name.toUpperCase());
    }

    public void setCommandParm(String parms) {
        this.view.setAttribute(this.command, i5OSCommand.commandParmKey, null, parms.toUpperCase());
    }

    public void setAdditionalText(String text) {
        this.view.setAttribute(this.command, i5OSCommand.additionalTextKey, null, text.toUpperCase());
    }

    public void validateCommandName() {
        // Expects a non-null name from the action, and does nothing once a real name is set, so it
        // never erases a value.
        if (this.command.getCommandName().equals("")) {
            // clear the placeholder and restore the normal text color
            this.view.setCommandName("");
            this.view.setCommandNameColor(ZeroGColors.getTextColor());
        }
    }
}
