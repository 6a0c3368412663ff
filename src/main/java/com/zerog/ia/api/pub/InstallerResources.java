package com.zerog.ia.api.pub;

import java.util.Vector;

/**
 * The runtime's service that lists the installer's install sets and install bundles.
 */
public interface InstallerResources {
    /**
     * An untyped Vector, so callers cast each element.
     */
    Vector getInstallSets();
    
    Vector getInstallBundles();
}
