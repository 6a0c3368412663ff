package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.SimpleScriptBeanInfo;

/** Names the CustomizeBundles properties kept in project files. */
public class CustomizeBundlesBeanInfo extends SimpleScriptBeanInfo {
    public String[] getScriptProperties() {
        // CustomizeBundles declares none of these itself, so each name must match a getter and
        // setter pair on its base classes.
        return new String[] {"title", "checkMeansUninstall", "rules"};
    }
}
