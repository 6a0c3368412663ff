package com.zerog.ia.designer.customizers;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.beans.BeanDescriptor;

import unnamed.GridBagPanel;
import unnamed.ObjectCustomizer;

/**
 * The editor of one rule of an action (found by the naming rule "R" + the rule's class name): the
 * content grid the subclasses fill (layoutPanel, also named contentPanel) for the rule described.
 */
public class RuleDashboard extends ObjectCustomizer {
    public GridBagPanel layoutPanel = new GridBagPanel();
    
    public GridBagPanel contentPanel = layoutPanel;
    
    public final BeanDescriptor descriptor;
    
    public RuleDashboard(BeanDescriptor theDescriptor) {
        descriptor = theDescriptor;
        addComponent(layoutPanel, 0, 0, 1, 1, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), GridBagConstraints.NORTHWEST, 1.0, 1.0);
    }
}
