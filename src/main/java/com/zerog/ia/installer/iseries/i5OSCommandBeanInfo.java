package com.zerog.ia.installer.iseries;

/** Names the i5OSCommand properties kept in project files. */
public class i5OSCommandBeanInfo extends i5OSBeanInfo {
    public i5OSCommandBeanInfo() {
        // Takes i5OSCommand's serializable names; i5OSBeanInfo adds rules when it is missing.
        super(i5OSCommand.getSerializableProperties());
    }
}
