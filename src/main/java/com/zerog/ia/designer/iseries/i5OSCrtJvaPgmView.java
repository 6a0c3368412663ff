/*
 * Methods the Java-program controller calls on its view to fill both fields, color the directory
 * field and store a property.
 */
package com.zerog.ia.designer.iseries;

import java.awt.Color;

public interface i5OSCrtJvaPgmView {
    public void setUserDir(String userDir);

    public void setOptimizationLevel(String optimizationLevel);

    public void setAttribute(Object target, String propertyName, Object oldValue, Object newValue);

    public void setUserDirColor(Color color);
}
