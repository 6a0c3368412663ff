package com.zerog.ia.installer.rules;

import com.zerog.ia.installer.iseries.i5OSBeanInfo;

/** Names the i5OSCheckRemoteInstallCondition properties kept in project files. */
public class i5OSCheckRemoteInstallConditionBeanInfo extends i5OSBeanInfo {
    /**
     * Takes its property names from the condition, so the two lists cannot drift apart.
     */
    public i5OSCheckRemoteInstallConditionBeanInfo() {
        super(i5OSCheckRemoteInstallCondition.getSerializableProperties());
    }
}
