package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.SimpleScriptBeanInfo;

/** Names the MakeExecutable properties kept in project files. */
public class MakeExecutableBeanInfo extends SimpleScriptBeanInfo {
    public String[] getScriptProperties() {
        // Only these five; propertyList is not among them.
        return new String[] {"destinationName", "mainClass", "guiLauncher", "execLevel", "executableIcon"};
    }
}
