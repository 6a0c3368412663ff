package unnamed;

import com.zerog.ia.installer.util.AvailabilityType;

import java.util.Vector;

/** Gives the plug-ins (PlugIn) the Add Action dialog offers for an availability type. */
public interface PlugInProvider {
    /**
     * The Vector is untyped, so callers cast each element themselves.
     */
    Vector getPlugIns(AvailabilityType theType);
}
