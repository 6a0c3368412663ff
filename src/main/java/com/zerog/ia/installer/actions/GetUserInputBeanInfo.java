package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.SimpleScriptBeanInfo;

/** Names the GetUserInput properties kept in project files. */
public class GetUserInputBeanInfo extends SimpleScriptBeanInfo {
    public String[] getScriptProperties() {
        // title and rules are inherited; prompt and guiGroups are this class's own.
        return new String[] {"title", "prompt", "guiGroups", "rules"};
    }
}
