package com.zerog.ia.installer.iseries;

/** Names the i5OSLicensedPgm properties kept in project files. */
public class i5OSLicensedPgmBeanInfo extends i5OSBeanInfo {
    public i5OSLicensedPgmBeanInfo() {
        // Takes the names from the action, so the two lists stay the same.
        super(i5OSLicensedPgm.getSerializableProperties());
    }
}
