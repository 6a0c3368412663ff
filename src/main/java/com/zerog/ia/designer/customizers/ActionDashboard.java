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
        // setup reloads the controls first, so refresh works on the action's current values.
        setup();
        refresh();
    }
    
    public void refreshDashboard(Object theChanged) { refresh(theChanged); }
    
    /** The edited action was changed in place: the project is marked changed and its views told. */
    public void notifyActionChanged() {
        setActionProperty(getAction(), null, null, null);
    }
    
    /** The tree of the task the editor is shown in, when that task has one of its own. */
    public unnamed.DesignerTree getTree2() { return null; }
    
    /** The task the editor is shown in. */
    public java.awt.Component getCustomizer() { return javax.swing.SwingUtilities.getAncestorOfClass(com.zerog.ia.designer.TaskCustomizer.class, this); }
}
