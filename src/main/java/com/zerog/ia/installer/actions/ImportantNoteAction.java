package com.zerog.ia.installer.actions;

/**
 * An action of the install sequence: a panel showing an important note.
 * The Add Action dialog names it (some kinds are offered once per project).
 */
public class ImportantNoteAction extends InstallPanelAction {
}
