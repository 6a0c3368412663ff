package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.SimpleScriptBeanInfo;

/** Names the ImportantNoteActionConsole properties kept in project files. */
public class ImportantNoteActionConsoleBeanInfo extends SimpleScriptBeanInfo {
    public String[] getScriptProperties() {
        // title comes from InstallConsoleAction; stepPrompt is kept beside the note's source.
        return new String[] {"title", "resourcePath", "resourceName", "existingFilePath", "stepPrompt", "rules"};
    }
}
