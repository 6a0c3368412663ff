package com.zerog.ia.installer.iseries;

/** Names the i5OSLoginCredential properties kept in project files. */
public class i5OSLoginCredentialBeanInfo extends i5OSBeanInfo {
    public i5OSLoginCredentialBeanInfo() {
        // Takes the names from the action, so the two lists stay the same.
        super(i5OSLoginCredential.getSerializableProperties());
    }
}
