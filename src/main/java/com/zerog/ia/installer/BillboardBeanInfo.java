package com.zerog.ia.installer;

import com.zerog.ia.installer.util.SimpleScriptBeanInfo;

/** Names the Billboard properties kept in project files. */
public class BillboardBeanInfo extends SimpleScriptBeanInfo {
    /**
     * Only these two properties are written to and read back from project files.
     */
    public String[] getScriptProperties() {
        return new String[] {"imagePath", "imageName"};
    }
}
