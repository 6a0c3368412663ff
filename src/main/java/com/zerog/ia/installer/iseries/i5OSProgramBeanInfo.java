package com.zerog.ia.installer.iseries;

/** Names the i5OSProgram properties kept in project files. */
public class i5OSProgramBeanInfo extends i5OSBeanInfo {
    public i5OSProgramBeanInfo() {
        // Takes the names from the action, so the two lists stay the same.
        super(i5OSProgram.getSerializableProperties());
    }
}
