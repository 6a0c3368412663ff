package com.zerog.ia.installer.iseries;

/**
 * Marks an action that belongs on the OS/400 tab of the designer's action list.
 */
public interface OS400Action {
}
