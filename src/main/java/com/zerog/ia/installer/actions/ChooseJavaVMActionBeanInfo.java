package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.SimpleScriptBeanInfo;

/** Names the ChooseJavaVMAction properties kept in project files. */
public class ChooseJavaVMActionBeanInfo extends SimpleScriptBeanInfo {
    public String[] getScriptProperties() {
        // This list also serves ChooseJavaVMActionConsole, whose properties must carry the same
        // names.
        return new String[] {"title", "header", "userHasVMChoice", "canUseJRE", "canUseJDK", "canUseMicrosoft", "rules"};
    }
}
