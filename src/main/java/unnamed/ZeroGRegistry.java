package unnamed;

import com.zerog.registry.UUID;

import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

/**
 * The uninstall registry of an installation: its components and the files they installed. It is
 * kept in registry.properties in the installation's uninstaller data folder (ZeroGRegistryLoader,
 * ZeroGRegistryStore).
 */
public class ZeroGRegistry {
    final File folder;
    
    final List<ZeroGRegistryComponent> components = new ArrayList<ZeroGRegistryComponent>();
    
    final List<ZeroGFileResource> resources = new ArrayList<ZeroGFileResource>();
    
    ZeroGRegistry(File theFolder) {
        folder = theFolder;
    }
    
    /**
     * Several components may share one identifier, and all are returned in list order. An unknown
     * identifier gives an empty enumeration.
     */
    public Enumeration getComponents(UUID theId) {
        Vector<ZeroGRegistryComponent> aFound = new Vector<ZeroGRegistryComponent>();
        for (ZeroGRegistryComponent aComponent : components) {
            if (aComponent.id.equals(theId)) {
                aFound.add(aComponent);
            }
        }
        return aFound.elements();
    }
    
    public ZeroGFileResource createFileResource() {
        // The resource is not recorded until it is passed to addResource.
        return new ZeroGFileResource();
    }
    
    /** Adds a file to a component; with theReplace, a file recorded at the same path goes first. */
    public void addResource(ZeroGFileResource theResource, ZeroGRegistryComponent theComponent, boolean theReplace) {
        if (theReplace) {
            // Paths match only as exact strings, so one file named two ways is kept twice.
            resources.removeIf(r -> r.installationPath.equals(theResource.installationPath));
        }
        theResource.component = theComponent.id.toString();
        resources.add(theResource);
    }
}
