package com.zerog.ia.installer.iseries;

/** Names the i5OSObject properties kept in project files. */
public class i5OSObjectBeanInfo extends i5OSBeanInfo {
    public i5OSObjectBeanInfo() {
        // Takes the names from the action, so the two lists stay the same.
        super(i5OSObject.getSerializableProperties());
    }
}
