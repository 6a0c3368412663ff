/*
 * Exposes BuildTarget to script serialization: the descriptor names BuildTarget, loaded on first
 * use and cached in buildTargetClass, and getScriptProperties lists the five saved properties,
 * each backed by a BuildTarget getter and setter.
 */
package com.zerog.ia.designer.build;

import com.zerog.ia.installer.util.SimpleScriptBeanInfo;

import java.beans.BeanDescriptor;

public class BuildTargetBeanInfo extends SimpleScriptBeanInfo {
    private static String[] serializedProperties = new String[]{"type", "outputDir", "buildNoVM", "buildWithVM", "bundledVM"};
    public static Class buildTargetClass;

    public BeanDescriptor getBeanDescriptor() {
        return new BeanDescriptor(buildTargetClass == null ? (buildTargetClass = loadClass("com.zerog.ia.designer.build.BuildTarget")) : buildTargetClass);
    }

    public String[] getScriptProperties() {
        return serializedProperties;
    }

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, an unchecked error, so callers need
     * no catch.
     */
    public static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
