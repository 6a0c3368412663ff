package com.zerog.ia.installer.iseries;

/** Names the i5OSCrtJvaPgm properties kept in project files. */
public class i5OSCrtJvaPgmBeanInfo extends i5OSBeanInfo {
    public i5OSCrtJvaPgmBeanInfo() {
        // Takes i5OSCrtJvaPgm's serializable names; i5OSBeanInfo adds rules when it is missing.
        super(i5OSCrtJvaPgm.getSerializableProperties());
    }
}
