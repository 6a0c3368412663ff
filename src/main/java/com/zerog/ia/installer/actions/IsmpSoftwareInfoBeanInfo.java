/*
 * Supplies the script bean metadata for IsmpSoftwareInfo as one fixed array of property names.
 */
package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.SimpleScriptBeanInfo;

/** Names the IsmpSoftwareInfo properties kept in project files. */
public class IsmpSoftwareInfoBeanInfo extends SimpleScriptBeanInfo {
    public String[] getScriptProperties() {
        // Each name follows bean naming, e.g. compareMode pairs with getCompareMode and
        // setCompareMode.
        return new String[] {"uuid", "version", "vpdLocation", "installLocation", "countVariable", "versionsVariable", "locationsVariable", "useHighestVersion", "useCompareVersion", "useInstallLocation", "compareMode", "rules"};
    }
}
