/*
 * Tells the script serialization layer which class it describes and which of that class's
 * properties to save. The class object is loaded by name on first use and then cached in a static
 * field.
 */
package com.zerog.ia.designer.build;

import com.zerog.ia.installer.util.SimpleScriptBeanInfo;

import java.beans.BeanDescriptor;

public class BuildConfigurationBeanInfo extends SimpleScriptBeanInfo {

	private static String[] serializedProperties = { "buildTargets", "wantCdRom", "wantWeb", "wantOptimizationByPlatformCdRom",
			"wantOptimizationByPlatformWeb", "wantOptimizationByPlatformMerge", "buildOutputLocation",
			"defaultWindowsUIMode", "defaultUnixUIMode" };

	public BeanDescriptor getBeanDescriptor() {
		// Loads BuildConfiguration by name only when the cache is still null; a missing class is
		// rethrown as NoClassDefFoundError.
		return new BeanDescriptor(buildConfigurationClass == null ? (buildConfigurationClass = classForName ("com.zerog.ia.designer.build.BuildConfiguration")) : buildConfigurationClass);
	}
	
	public String[] getScriptProperties() {
		return serializedProperties;
	}

	public static Class buildConfigurationClass;

	public static Class classForName (String name) {
		try {
			return Class.forName (name);
		}
		catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError (ex.getMessage());
		}
	}
}
