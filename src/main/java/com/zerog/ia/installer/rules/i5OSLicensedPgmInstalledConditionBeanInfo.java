package com.zerog.ia.installer.rules;

import com.zerog.ia.installer.iseries.i5OSBeanInfo;

/** Names the i5OSLicensedPgmInstalledCondition properties kept in project files. */
public class i5OSLicensedPgmInstalledConditionBeanInfo extends i5OSBeanInfo {
    /**
     * Uses the condition's own property list, so a new property needs adding in one place only.
     */
    public i5OSLicensedPgmInstalledConditionBeanInfo() {
        super(i5OSLicensedPgmInstalledCondition.getSerializableProperties());
    }
}
