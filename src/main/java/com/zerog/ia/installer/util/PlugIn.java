package com.zerog.ia.installer.util;

/** A plug-in action that a PlugInProvider offers: its type gives the class to add. */
public interface PlugIn {
    Type getType();
    
    /** The kind of a plug-in: a(true) is its class for the uninstall sequence, a(false) for the install sequence. */
    interface Type {
        Class a(boolean theUninstall);
    }
}
