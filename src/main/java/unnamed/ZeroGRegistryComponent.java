package unnamed;

import com.zerog.registry.UUID;

/**
 * A component (identifier and version) of the uninstall registry.
 */
public class ZeroGRegistryComponent {
    final UUID id;
    
    private final String version;
    
    /**
     * The loader passes an empty version when none is stored.
     */
    ZeroGRegistryComponent(UUID theId, String theVersion) {
        id = theId;
        version = theVersion;
    }
    
    public String getVersion() {
        return version;
    }
}
