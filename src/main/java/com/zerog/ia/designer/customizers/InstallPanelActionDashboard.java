package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.InstallPiece;

import java.beans.BeanDescriptor;

import unnamed.GridBagPanel;

/** The editor of an action that shows a panel of the installer. */
public class InstallPanelActionDashboard extends ActionDashboard {
    /** The content grid under the name some editors use. */
    public GridBagPanel layoutPanel = panel;
    
    public InstallPanelActionDashboard(String theKind) {
        super(theKind);
    }
    
    /** An editor for the action the descriptor describes, titled with its display name. */
    public InstallPanelActionDashboard(BeanDescriptor theDescriptor) {
        this(theDescriptor.getDisplayName());
    }
    
    public InstallPiece getEditedAction() {
        return getAction();
    }
    
    public void refreshTitle() {
        refresh();
    }
}
