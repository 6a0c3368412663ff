/*
 * Defines the calls an i5OSLibrary controller makes on its view: one text setter per field, a
 * generic setProperty store, a colour setter, and two default methods that forward to setProperty
 * and setTextColor.
 */
package com.zerog.ia.designer.iseries;

import java.awt.Color;

public interface i5OSLibraryView
{
    public void setSourceLibrary(String sourceLibrary);
    public void setDestinationLibrary(String destinationLibrary);
    public void setTargetRelease(String targetRelease);
    public void setAdditionalSaveParameters(String additionalSaveParameters);
    public void setAdditionalRestoreParameters(String additionalRestoreParameters);
    public void setProperty(Object object, String key, Object value, Object value2);
    public void setTextColor(Color textColor);
    /** The controller's names for setProperty and setTextColor. */
    default void setAttribute(Object object, String key, Object value, Object value2) { setProperty(object, key, value, value2); }
    /**
     * i5OSLibraryDashboard's setTextColor colours only the source library field, so this name
     * matches that implementation.
     */
    default void setSourceLibraryColor(Color textColor) { setTextColor(textColor); }
}
