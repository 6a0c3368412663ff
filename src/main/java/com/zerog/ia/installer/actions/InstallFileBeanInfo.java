package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.SimpleScriptBeanInfo;

/**
 * Names the InstallFile properties kept in project files.
 */
public class InstallFileBeanInfo extends SimpleScriptBeanInfo {
    public String[] getScriptProperties() {
        // Each name must keep matching a getter and setter pair of InstallFile.
        return new String[] {"sourceName", "sourcePath", "destinationPath"};
    }
}
