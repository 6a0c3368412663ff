package com.zerog.ia.designer.customizers;

import unnamed.ObjectCustomizer;

/** The editor of one rule of an action (found by the naming rule "R" + the rule's class name). */
public class RuleDashboard extends ObjectCustomizer {
    public RuleDashboard(String theKind) {
        // theKind goes unchanged to ObjectCustomizer.
        super(theKind);
    }
}
