package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.InstallPiece;

import unnamed.ActionPanelBase;

/**
 * The editor of one action of the install sequence (found by the naming rule "A" + the action's
 * class name).
 */
public class ActionDashboard extends ActionPanelBase {
    public ActionDashboard(String theKind) {
        super(theKind);
    }
    
    public InstallPiece getAction() {
        return owner;
    }
    
    /** Loads the controls from the edited action again, and its name in the title. */
    public void refresh(Object theChanged) {
        setup();
        refresh();
    }
}
