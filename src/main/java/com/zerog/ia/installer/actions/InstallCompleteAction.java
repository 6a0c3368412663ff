package com.zerog.ia.installer.actions;

/**
 * An action of the install sequence: the install complete panel.
 * The Add Action dialog names it (some kinds are offered once per project).
 */
public class InstallCompleteAction extends InstallPanelAction {
}
