package com.zerog.ia.installer.iseries;

/** Names the i5OSPTF properties kept in project files. */
public class i5OSPTFBeanInfo extends i5OSBeanInfo {
    public i5OSPTFBeanInfo() {
        // Takes the names from the action, so the two lists stay the same.
        super(i5OSPTF.getSerializableProperties());
    }
}
