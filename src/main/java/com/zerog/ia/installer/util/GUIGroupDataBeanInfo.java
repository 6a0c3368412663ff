package com.zerog.ia.installer.util;

/** Names the GUIGroupData properties kept in project files. */
public class GUIGroupDataBeanInfo extends SimpleScriptBeanInfo {
    /**
     * All six GUIGroupData properties, the component list included.
     */
    public String[] getScriptProperties() {
        return new String[] {"groupType", "componentType", "caption", "bidiOption", "additional", "components"};
    }
}
