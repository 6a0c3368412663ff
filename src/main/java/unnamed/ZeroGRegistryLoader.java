/*
 * Builds a ZeroGRegistry for a folder by reading that folder's registry.properties into
 * Properties. It then turns the numbered keys into components and file resources, in index order.
 */
package unnamed;

import com.zerog.registry.UUID;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads the uninstall registry from a folder's registry.properties: component.N.id and .version,
 * resource.N.name, .type, .path, .installed and .component.
 */
public class ZeroGRegistryLoader {
    public ZeroGRegistry load(String theFolder) throws IOException {
        ZeroGRegistry aRegistry = new ZeroGRegistry(new File(theFolder));
        Properties aProps = new Properties();
        // A missing or unreadable file throws an IOException to the caller, so no partly filled
        // registry is returned.
        try (InputStream aIn = new FileInputStream(new File(theFolder, "registry.properties"))) {
            aProps.load(aIn);
        }
        // Indices are read from 0 until the first missing id. With components 0, 1 and 3, only 0
        // and 1 are loaded.
        for (int aI = 0; aProps.containsKey("component." + aI + ".id"); aI++) {
            // A missing version becomes "".
            aRegistry.components.add(new ZeroGRegistryComponent(UUID.fromString(aProps.getProperty("component." + aI + ".id")), aProps.getProperty("component." + aI + ".version", "")));
        }
        // Only the path key decides whether a resource exists. A missing name or type is set as
        // null.
        for (int aI = 0; aProps.containsKey("resource." + aI + ".path"); aI++) {
            ZeroGFileResource aRes = new ZeroGFileResource();
            aRes.setName(aProps.getProperty("resource." + aI + ".name"));
            aRes.setType(aProps.getProperty("resource." + aI + ".type"));
            aRes.setInstallationPath(aProps.getProperty("resource." + aI + ".path"));
            // A missing installed key parses as false.
            aRes.setInstalled(Boolean.parseBoolean(aProps.getProperty("resource." + aI + ".installed")));
            // The component id is kept as text and is not checked against the loaded components.
            aRes.component = aProps.getProperty("resource." + aI + ".component");
            aRegistry.resources.add(aRes);
        }
        return aRegistry;
    }
}
