/*
 * Methods the IFS controller calls on its view to fill directory and subtree, color the directory
 * field and store a property.
 */
package com.zerog.ia.designer.iseries;

import java.awt.Color;

public interface i5OSIFSView {
    public void setIfsDirectory(String directory);

    public void setSubtree(String subtree);

    public void setAttribute(Object target, String propertyName, Object oldValue, Object newValue);

    public void setIfsDirectoryColor(Color color);
}
