/*
 * Writes a ZeroGRegistry to registry.properties in its folder, in the numbered key format
 * ZeroGRegistryLoader reads. It optionally copies the previous file first. A single shared
 * instance is handed out, and it keeps no state between saves.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Properties;

/**
 * Writes the uninstall registry back to its folder (the format ZeroGRegistryLoader reads); with
 * theBackup, the previous file is kept as registry.properties.bak.
 */
public class ZeroGRegistryStore {
    private static final ZeroGRegistryStore instance = new ZeroGRegistryStore();
    
    public static ZeroGRegistryStore getInstance() {
        return instance;
    }
    
    public void save(ZeroGRegistry theRegistry, boolean theBackup) throws IOException {
        File aFile = new File(theRegistry.folder, "registry.properties");
        // The backup is made only when a file is already there, and it overwrites any earlier
        // .bak.
        if (theBackup && aFile.exists()) {
            Files.copy(aFile.toPath(), new File(theRegistry.folder, "registry.properties.bak").toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // The properties are built fresh from the lists, so indices always run 0, 1, 2 with no
        // gaps. The loader stops at the first gap, so this lets it read every entry back.
        Properties aProps = new Properties();
        for (int aI = 0; aI < theRegistry.components.size(); aI++) {
            aProps.setProperty("component." + aI + ".id", theRegistry.components.get(aI).id.toString());
            aProps.setProperty("component." + aI + ".version", theRegistry.components.get(aI).getVersion());
        }
        for (int aI = 0; aI < theRegistry.resources.size(); aI++) {
            ZeroGFileResource aRes = theRegistry.resources.get(aI);
            // A null name, type or component is left out, and the loader then reads it back as
            // null.
            if (aRes.name != null) aProps.setProperty("resource." + aI + ".name", aRes.name);
            if (aRes.type != null) aProps.setProperty("resource." + aI + ".type", aRes.type);
            // Properties rejects a null value, so every resource must have an installation path.
            aProps.setProperty("resource." + aI + ".path", aRes.installationPath);
            aProps.setProperty("resource." + aI + ".installed", String.valueOf(aRes.installed));
            if (aRes.component != null) aProps.setProperty("resource." + aI + ".component", aRes.component);
        }
        // The file is replaced in full. If writing fails, the .bak copy (when requested) still
        // holds the previous contents.
        try (OutputStream aOut = new FileOutputStream(aFile)) {
            aProps.store(aOut, "Uninstall registry");
        }
    }
}
