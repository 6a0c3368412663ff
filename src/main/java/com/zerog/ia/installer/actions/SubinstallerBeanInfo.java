/*
 * Supplies the script bean metadata for Subinstaller as one fixed array of property names.
 */
package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.SimpleScriptBeanInfo;

/** Names the Subinstaller properties kept in project files. */
public class SubinstallerBeanInfo extends SimpleScriptBeanInfo {
    public String[] getScriptProperties() {
        // Names come from accessors, not fields: usesInstallTimeSubInstaller maps to
        // getUsesInstallTimeSubInstaller, which reads the field useInstallTimePath.
        return new String[] {"usesInstallTimeSubInstaller", "resourcePath", "resourceName", "installTimeSubInstallerPath", "inheritsParentInstallDir", "showIndeterminateDialog", "runPreInstall", "runPostInstall", "outboundVariables", "rules"};
    }
}
