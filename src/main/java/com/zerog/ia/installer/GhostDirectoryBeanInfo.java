package com.zerog.ia.installer;

import com.zerog.ia.installer.util.SimpleScriptBeanInfo;

/** Names the GhostDirectory properties kept in project files. */
public class GhostDirectoryBeanInfo extends SimpleScriptBeanInfo {
    public String[] getScriptProperties() {
        // Unlike other file actions, this kind keeps its destination as a magic folder and saves
        // its rules too.
        return new String[] {"destinationFolder", "overrideUnixPermissions", "unixPermissions", "rules"};
    }
}
