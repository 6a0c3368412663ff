package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.InstallPiece;

import java.beans.BeanDescriptor;

/** The editor of an action that shows a panel of the installer. */
public class InstallPanelActionDashboard extends ActionDashboard {
    public InstallPanelActionDashboard(String theKind) {
        super(theKind);
    }
    
    /** The action changed in place: the project is marked changed and the title shown again. */
    public void notifyChanged() {
        // This also shows the title again with refresh, which notifyActionChanged does not.
        setProperty(getAction(), null, null, null);
        refresh();
    }
    
    /** An editor for the action the descriptor describes, titled with its display name. */
    public InstallPanelActionDashboard(BeanDescriptor theDescriptor) {
        // The descriptor's display name serves as the kind.
        this(theDescriptor.getDisplayName());
    }
    
    public InstallPiece getEditedAction() {
        // This is the same action getAction returns.
        return getAction();
    }
    
    public void refreshTitle() {
        refresh();
    }
}
