package com.zerog.ia.designer;

/**
 * The window that hosts the designer's task customizers (the project window).
 */
public interface DesignerHost {
}
