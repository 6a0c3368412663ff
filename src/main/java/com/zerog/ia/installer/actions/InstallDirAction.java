package com.zerog.ia.installer.actions;

/**
 * An action of the install sequence: the panel choosing the install folder.
 * The Add Action dialog names it (some kinds are offered once per project).
 */
public class InstallDirAction extends InstallPanelAction {
}
