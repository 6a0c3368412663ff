package com.zerog.ia.installer.util;

import java.beans.SimpleBeanInfo;

/**
 * BeanInfo of a script object: names the properties a project file keeps.
 */
public abstract class SimpleScriptBeanInfo extends SimpleBeanInfo {
    /**
     * Each name needs a public getter and a one-argument setter on the object.
     */
    public abstract String[] getScriptProperties();
}
