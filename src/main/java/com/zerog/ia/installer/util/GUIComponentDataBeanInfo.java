package com.zerog.ia.installer.util;

/** Names the GUIComponentData properties kept in project files. */
public class GUIComponentDataBeanInfo extends SimpleScriptBeanInfo {
    /**
     * Includes bidiOption, which getFields leaves out.
     */
    public String[] getScriptProperties() {
        return new String[] {"label", "defaultValue", "variableName", "bidiOption"};
    }
}
