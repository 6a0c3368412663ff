package com.zerog.ia.script;

/**
 * A model object kept in a project file. Its class's BeanInfo (a SimpleScriptBeanInfo) names the
 * properties that are kept; ScriptIO writes and reads them.
 */
public abstract class AbstractScriptObject {
}
