package com.zerog.ia.installer.actions;

/**
 * An action of the install sequence: the panel at the end of the install.
 * The Add Action dialog names it (some kinds are offered once per project).
 */
public class InstallFinishAction extends InstallPanelAction {
}
