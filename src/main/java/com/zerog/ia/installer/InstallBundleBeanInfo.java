package com.zerog.ia.installer;

import com.zerog.ia.installer.util.SimpleScriptBeanInfo;

/** Names the InstallBundle properties kept in project files. */
public class InstallBundleBeanInfo extends SimpleScriptBeanInfo {
    public String[] getScriptProperties() {
        // Only these three properties are written to and read back from project files.
        return new String[] {"bundleName", "shortName", "description"};
    }
}
