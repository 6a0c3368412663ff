package com.zerog.ia.installer.dim;

import com.zerog.ia.installer.util.SimpleScriptBeanInfo;

/** Names the DIMReference properties kept in project files. */
public class DIMReferenceBeanInfo extends SimpleScriptBeanInfo {
    public String[] getScriptProperties() {
        // Only these three are saved; uuid, version and the variables are not.
        return new String[] {"dimName", "sourcePath", "destinationPath"};
    }
}
