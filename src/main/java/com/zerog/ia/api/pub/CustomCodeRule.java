package com.zerog.ia.api.pub;

/**
 * A condition the installer runtime evaluates; the runtime sets ruleProxy before evaluateRule.
 */
public abstract class CustomCodeRule {
    /**
     * Null until the runtime sets it before evaluateRule.
     */
    public InstallerProxy ruleProxy;

    public abstract boolean evaluateRule();
}
