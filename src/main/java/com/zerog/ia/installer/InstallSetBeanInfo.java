package com.zerog.ia.installer;

import com.zerog.ia.installer.util.SimpleScriptBeanInfo;

/**
 * Names the InstallSet properties kept in project files.
 */
public class InstallSetBeanInfo extends SimpleScriptBeanInfo {
    public String[] getScriptProperties() {
        // installChildren is saved, so the set's own list of files is kept in the project file.
        return new String[] {"installSetName", "installChildren", "description", "imagePath", "imageName"};
    }
}
