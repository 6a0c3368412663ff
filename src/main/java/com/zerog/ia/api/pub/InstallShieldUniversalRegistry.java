package com.zerog.ia.api.pub;

/**
 * The runtime's service that reads the other installer format's product registry (VPD).
 */
public interface InstallShieldUniversalRegistry {
    /**
     * Whether the registry can be read on this machine.
     */
    boolean isVpdAvailable();
    
    /** Where the registry is kept. */
    String getVpdLocation();
    
    /** The products with this id whose version compares to the given one as compareType says (0 lower .. 4 higher). */
    InstallShieldUniversalSoftwareObject[] getSoftwareObjects(String theUUID, String theVersion, int theCompareType);
    
    /**
     * Every product with this id, whatever its version.
     */
    InstallShieldUniversalSoftwareObject[] getSoftwareObjects(String theUUID);
}
