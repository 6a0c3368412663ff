package com.zerog.ia.installer.rules;

import com.zerog.ia.installer.iseries.i5OSBeanInfo;

/** Names the i5OSPrimaryLanguageInstallCondition properties kept in project files. */
public class i5OSPrimaryLanguageInstallConditionBeanInfo extends i5OSBeanInfo {
    /**
     * Takes the names from the condition so the two lists cannot differ.
     */
    public i5OSPrimaryLanguageInstallConditionBeanInfo() {
        super(i5OSPrimaryLanguageInstallCondition.getSerializableProperties());
    }
}
