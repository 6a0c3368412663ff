package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.InstallPiece;

/**
 * An action of the install sequence: the uninstaller the installer installs.
 * The Add Action dialog names it (some kinds are offered once per project).
 */
public class InstallUninstaller extends InstallPiece {
}
