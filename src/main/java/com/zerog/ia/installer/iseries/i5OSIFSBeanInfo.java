package com.zerog.ia.installer.iseries;

/** Names the i5OSIFS properties kept in project files. */
public class i5OSIFSBeanInfo extends i5OSBeanInfo {
    public i5OSIFSBeanInfo() {
        // Takes i5OSIFS's serializable names; i5OSBeanInfo adds rules when it is missing.
        super(i5OSIFS.getSerializableProperties());
    }
}
