package com.zerog.ia.installer.iseries;

/** Names the i5OSFiles properties kept in project files. */
public class i5OSFilesBeanInfo extends i5OSBeanInfo {
    public i5OSFilesBeanInfo() {
        // Takes i5OSFiles' serializable names; i5OSBeanInfo adds rules when it is missing.
        super(i5OSFiles.getSerializableProperties());
    }
}
