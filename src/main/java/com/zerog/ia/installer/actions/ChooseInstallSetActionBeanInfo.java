package com.zerog.ia.installer.actions;

/** Names the ChooseInstallSetAction properties kept in project files (those of the console form). */
public class ChooseInstallSetActionBeanInfo extends ChooseInstallSetActionConsoleBeanInfo {
}
