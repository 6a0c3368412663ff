package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.InstallPiece;

/**
 * The uninstall-time piece of a merge module. The module keeps its own uninstaller, which removes
 * what it installed; the parent's piece has nothing of its own to remove.
 */
public class Subuninstaller extends InstallPiece {
}
