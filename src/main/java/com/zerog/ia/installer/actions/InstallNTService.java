package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.InstallPiece;

/**
 * An action of the install sequence: the installation of a Windows service.
 * The Add Action dialog names it (some kinds are offered once per project).
 */
public class InstallNTService extends InstallPiece {
}
