package com.zerog.ia.installer.resources;

import com.zerog.ia.installer.InstallPiece;

/**
 * An action that installs a resource from the installer archive; the installer asks it for the
 * resource's name, type, path and uninstall arguments.
 */
public class ResourceAction extends InstallPiece {
}
