package com.zerog.ia.installer;

import com.zerog.ia.installer.util.SimpleScriptBeanInfo;

/** Names the RPMSpec properties kept in project files. */
public class RPMSpecBeanInfo extends SimpleScriptBeanInfo {
    public String[] getScriptProperties() {
        // Each name matches a get/set pair of RPMSpec; for example, "url" stands for getUrl and
        // setUrl.
        return new String[] {"name", "version", "release", "description", "summary", "copyright", "url", "distribution", "vendor", "group", "packager"};
    }
}
