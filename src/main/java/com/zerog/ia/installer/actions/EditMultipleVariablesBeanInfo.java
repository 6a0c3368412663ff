package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.SimpleScriptBeanInfo;

/** Names the EditMultipleVariables properties kept in project files. */
public class EditMultipleVariablesBeanInfo extends SimpleScriptBeanInfo {
    public String[] getScriptProperties() {
        // propertyList is kept as the whole vector; rules comes from a superclass.
        return new String[] {"propertyList", "rules"};
    }
}
