/*
 * Lists the ChooseFolder properties saved with a project.
 */
package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.SimpleScriptBeanInfo;

/** Names the ChooseFolder properties kept in project files. */
public class ChooseFolderBeanInfo extends SimpleScriptBeanInfo {
    public String[] getScriptProperties() {
        // "title" and "rules" have no accessor in ChooseFolder; the other eight names match its
        // fields.
        return new String[] {"title", "prompt", "filter", "defaultFolderId", "defaultPath", "showRestoreButton", "useSelectedLabel", "selectedLabel", "checkPermissions", "rules"};
    }
}
