package com.zerog.ia.installer;

import com.zerog.ia.script.AbstractScriptObject;

/** A script object with a place in the project's tree, as a child of an install piece. */
public abstract class HierarchicalScriptObject extends AbstractScriptObject {
}
