package com.zerog.ia.installer.actions;

/** Names the ChooseJavaVMActionConsole properties kept in project files (those of the panel). */
public class ChooseJavaVMActionConsoleBeanInfo extends ChooseJavaVMActionBeanInfo {
}
