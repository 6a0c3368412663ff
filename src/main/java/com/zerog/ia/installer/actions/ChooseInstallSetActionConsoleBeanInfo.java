package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.SimpleScriptBeanInfo;

/** Names the ChooseInstallSetActionConsole properties kept in project files. */
public class ChooseInstallSetActionConsoleBeanInfo extends SimpleScriptBeanInfo {
    public String[] getScriptProperties() {
        // ChooseInstallSetActionBeanInfo also uses this list, so every name must exist on both
        // action classes.
        return new String[] {"title", "bundlesTitle", "customize", "bundlesOnly", "rules"};
    }
}
