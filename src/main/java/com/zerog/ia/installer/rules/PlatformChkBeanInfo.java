package com.zerog.ia.installer.rules;

import com.zerog.ia.installer.util.SimpleScriptBeanInfo;

/** Names the PlatformChk properties kept in project files. */
public class PlatformChkBeanInfo extends SimpleScriptBeanInfo {
    /**
     * Only the two list fields are named here, not the getPlatforms and getExcludedPlatforms
     * aliases.
     */
    public String[] getScriptProperties() {
        return new String[] {"installOnPlatformList", "doNotInstallOnPlatformList"};
    }
}
