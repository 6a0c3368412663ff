/*
 * Defines what an i5OSObject controller may call on its editor: show each setting, colour the
 * source library field, and report a property change through updateField.
 */
package com.zerog.ia.designer.iseries;

import java.awt.Color;

public interface i5OSObjectView {
	void setSourceLibrary(String sourceLibrary);
	void setDestinationLibrary(String destinationLibrary);
	void setTargetRelease(String targetRelease);
	void setObjectType(String objectType);
	void setSourceObject(String sourceObject);
	void setSaveParameters(String saveParameters);
	void setRestoreParameters(String restoreParameters);
	/**
	 * setProperty only forwards here, so implementers need to supply just this method.
	 */
	void updateField(Object object, String fieldName, Object oldData, Object newData);
	void setSourceLibraryForeground(Color color);
	/** The controller's name for updateField. */
	default void setProperty(Object object, String fieldName, Object oldData, Object newData) { updateField(object, fieldName, oldData, newData); }
}
