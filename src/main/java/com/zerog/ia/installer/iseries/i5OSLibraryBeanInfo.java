package com.zerog.ia.installer.iseries;

/** Names the i5OSLibrary properties kept in project files. */
public class i5OSLibraryBeanInfo extends i5OSBeanInfo {
    public i5OSLibraryBeanInfo() {
        // Takes i5OSLibrary's serializable names; i5OSBeanInfo adds rules when it is missing.
        super(i5OSLibrary.getSerializableProperties());
    }
}
