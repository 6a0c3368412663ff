package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.InstallPiece;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import unnamed.ActionPanelBase;
import unnamed.DesignerLabel;
import unnamed.Fonts;
import unnamed.GridBagPanel;

/**
 * The editor of one action of the install sequence (found by the naming rule "A" + the action's
 * class name): a title naming the kind of action and the edited action, above the content grid
 * the subclasses fill (panel).
 */
public class ActionDashboard extends ActionPanelBase {
    public GridBagPanel panel = new GridBagPanel();
    
    /** The content grid under the name the IBM i editors use. */
    public GridBagPanel contentPanel = panel;
    
    private final String kind;
    
    private final DesignerLabel heading = new DesignerLabel();
    
    public ActionDashboard(String theKind) {
        kind = theKind;
        heading.setFont(Fonts.borderTitleFont);
        heading.setText(theKind);
        addComponent(heading, 0, 0, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 5, 10), GridBagConstraints.WEST, 1.0, 0.0);
        addComponent(panel, 0, 1, 1, 1, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), GridBagConstraints.NORTHWEST, 1.0, 1.0);
    }
    
    public InstallPiece getAction() {
        return owner;
    }
    
    public void setObject(Object theObject) {
        super.setObject(theObject);
        refresh();
    }
    
    /** Loads the controls from the edited action again, and its name in the title. */
    public void refresh(Object theChanged) {
        setup();
        refresh();
    }
    
    /** Shows the edited action's name in the title after an edit. */
    public void refresh() {
        heading.setText(owner == null ? kind : kind + ": " + owner.getVisualName());
    }
}
