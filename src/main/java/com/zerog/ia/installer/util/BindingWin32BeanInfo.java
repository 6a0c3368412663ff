package com.zerog.ia.installer.util;

/** Names the BindingWin32 properties kept in project files. */
public class BindingWin32BeanInfo extends SimpleScriptBeanInfo {
    /**
     * The same six names as the BindingWin32 fields and their accessors.
     */
    public String[] getScriptProperties() {
        return new String[] {"largeIconPath", "largeIconName", "smallIconPath", "smallIconName", "macOSXIconPath", "macOSXIconName"};
    }
}
