/*
 * Gives SimpleScriptBeanInfo the property names of UpdateServiceClient as plain strings.
 */
package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.SimpleScriptBeanInfo;

/** Names the UpdateServiceClient properties kept in project files. */
public class UpdateServiceClientBeanInfo extends SimpleScriptBeanInfo {
    public String[] getScriptProperties() {
        // Each custom value comes right after its useCustom flag, and rules comes last; every call
        // returns a new array.
        return new String[] {"destinationFolder", "destinationName", "isAddLauncher", "makeExecutableAction", "scheduleInterval", "useCustomLanguage", "customLangage", "useCustomVersion", "customVersion", "useCustomIsusUrl", "customIsusUrl", "useCustomIsuslib", "customIsusLib", "rules"};
    }
}
