package com.zerog.ia.installer.actions;

/**
 * An action of the install sequence: the panel choosing the shortcut folder.
 * The Add Action dialog names it (some kinds are offered once per project).
 */
public class ShortcutLocAction extends InstallPanelAction {
}
