package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.SimpleScriptBeanInfo;

/** Names the HTMLPanelAction properties kept in project files. */
public class HTMLPanelActionBeanInfo extends SimpleScriptBeanInfo {
    public String[] getScriptProperties() {
        // Lists the inherited note source properties too, so an HTML panel keeps where its pages
        // come from.
        return new String[] {"title", "sourceFileType", "resourcePath", "resourceName", "existingFilePath", "initialPage", "readVariablesFromForm", "rules"};
    }
}
