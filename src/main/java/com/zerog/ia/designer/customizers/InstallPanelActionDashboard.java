package com.zerog.ia.designer.customizers;

/** The editor of an action that shows a panel of the installer. */
public class InstallPanelActionDashboard extends ActionDashboard {
    public InstallPanelActionDashboard(String theKind) {
        super(theKind);
    }
    
    /** The action changed in place: the project is marked changed and the title shown again. */
    public void notifyChanged() {
        setProperty(getAction(), null, null, null);
        refresh();
    }
}
