package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.SimpleScriptBeanInfo;

/** Names the ImportantNoteAction properties kept in project files. */
public class ImportantNoteActionBeanInfo extends SimpleScriptBeanInfo {
    public String[] getScriptProperties() {
        // All three source fields are kept whatever the source type, so switching back finds the
        // old values.
        return new String[] {"title", "sourceFileType", "resourcePath", "resourceName", "existingFilePath", "rules"};
    }
}
