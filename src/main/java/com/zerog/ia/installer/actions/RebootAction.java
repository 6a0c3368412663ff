package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.InstallPiece;

/**
 * An action of the install sequence: a restart of the computer at the end of the install.
 * The Add Action dialog names it (some kinds are offered once per project).
 */
public class RebootAction extends InstallPiece {
}
