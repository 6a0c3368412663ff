package com.zerog.ia.designer.customizers;

/** The editor of an action that shows a panel of the installer. */
public class InstallPanelActionDashboard extends ActionDashboard {
    public InstallPanelActionDashboard(String theKind) {
        super(theKind);
    }
}
