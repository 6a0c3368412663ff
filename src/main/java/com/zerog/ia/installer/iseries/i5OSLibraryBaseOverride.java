package com.zerog.ia.installer.iseries;

import java.util.HashMap;
import java.util.Map;

/**
 * The library names an install renames: a saved library restores under its override, else
 * under its own name.
 */
public class i5OSLibraryBaseOverride {
    /**
     * Shared by the whole program; a later override of the same library replaces the earlier one.
     */
    private static final Map<String, String> overrides = new HashMap<String, String>();
    
    public static synchronized void setOverride(String theLibrary, String theNewName) {
        overrides.put(theLibrary, theNewName);
    }
    
    public static synchronized String resolve(String theLibrary) {
        String aName = overrides.get(theLibrary);
        // After setOverride("LIBA", "LIBB"), LIBA resolves to LIBB and LIBC to itself; a null
        // override means no rename.
        return aName == null ? theLibrary : aName;
    }
}
