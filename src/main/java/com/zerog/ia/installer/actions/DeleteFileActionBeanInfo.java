package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.SimpleScriptBeanInfo;

/** Names the DeleteFileAction properties kept in project files. */
public class DeleteFileActionBeanInfo extends SimpleScriptBeanInfo {
    public String[] getScriptProperties() {
        // Renaming getSourcePath or setSourcePath breaks the mapping of the stored sourcePath
        // value.
        return new String[] {"sourcePath", "rules"};
    }
}
