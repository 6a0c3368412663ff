package com.zerog.ia.installer.hosts;

/**
 * Marks an action that can run on this kind of host.
 */
public interface JEEHostable {
}
