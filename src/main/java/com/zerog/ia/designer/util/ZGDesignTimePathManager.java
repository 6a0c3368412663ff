package com.zerog.ia.designer.util;

import com.zerog.ia.installer.util.ZGPathManager;

/**
 * The designer's path manager; while a project manifest's merge module is taken into a project,
 * it is in manifest mode.
 */
public class ZGDesignTimePathManager extends ZGPathManager {
    /**
     * Static, so manifest mode holds for every path manager in the VM at once until it is set back
     * to false.
     */
    private static boolean forManifest;
    
    public static void setForManifest(boolean theForManifest) {
        forManifest = theForManifest;
    }
}
