package com.zerog.ia.installer.util;

/** Names the VariablePropertyData properties kept in project files. */
public class VariablePropertyDataBeanInfo extends SimpleScriptBeanInfo {
    public String[] getScriptProperties() {
        // The comment is not listed, so it is not kept in project files.
        return new String[] {"key", "value"};
    }
}
