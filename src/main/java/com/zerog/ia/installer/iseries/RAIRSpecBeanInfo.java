/*
 * Gives RAIRSpec's serializable property names to scripting, reading them from RAIRSpec once and
 * caching them.
 */
package com.zerog.ia.installer.iseries;

import com.zerog.ia.installer.util.SimpleScriptBeanInfo;

public class RAIRSpecBeanInfo extends SimpleScriptBeanInfo
{
    private static String[] scriptProperties;
    
    public String[] getScriptProperties() {
        if (RAIRSpecBeanInfo.scriptProperties == null) {
            RAIRSpecBeanInfo.scriptProperties = RAIRSpec.getSerializableProperties();
        }
        return RAIRSpecBeanInfo.scriptProperties;
    }
}
