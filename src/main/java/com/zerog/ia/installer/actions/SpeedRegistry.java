package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.InstallPiece;

/**
 * An action of the install sequence: the registration of the installed product with the system's registry service.
 * The Add Action dialog names it (some kinds are offered once per project).
 */
public class SpeedRegistry extends InstallPiece {
}
