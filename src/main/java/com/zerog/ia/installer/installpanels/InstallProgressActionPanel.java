package com.zerog.ia.installer.installpanels;

import com.zerog.ia.installer.actions.InstallPanelAction;

/** The install progress panel of the installer, as a plain sketch (see ProgressActionPanel). */
public class InstallProgressActionPanel extends ProgressActionPanel {
    /**
     * Adds nothing; the panel shows the action's title as ProgressActionPanel does.
     */
    public InstallProgressActionPanel(InstallPanelAction theAction) {
        super(theAction);
    }
}
