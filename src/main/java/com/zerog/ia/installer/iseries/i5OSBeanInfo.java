package com.zerog.ia.installer.iseries;

import com.zerog.ia.installer.util.SimpleScriptBeanInfo;

/**
 * BeanInfo of an IBM i action or condition: the properties its class's getSerializableProperties
 * names, and its rules, are kept in project files.
 */
public class i5OSBeanInfo extends SimpleScriptBeanInfo {
    private final String[] scriptProperties;
    
    public i5OSBeanInfo(String[] theProperties) {
        // Copied, with rules added once at the end: {"userDir", "optimizationLevel"} gives those
        // two, then "rules".
        java.util.List<String> aNames = new java.util.ArrayList<String>(java.util.Arrays.asList(theProperties));
        if (!aNames.contains("rules")) {
            aNames.add("rules");
        }
        scriptProperties = aNames.toArray(new String[0]);
    }
    
    public String[] getScriptProperties() {
        return scriptProperties;
    }
}
