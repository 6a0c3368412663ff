package com.zerog.ia.installer;

import com.zerog.ia.script.AbstractScriptObject;

/**
 * A piece of the installer project (an action, a spec, a folder) that the installer holds as a
 * visual child and as an install child.
 */
public class InstallPiece extends AbstractScriptObject {
}
