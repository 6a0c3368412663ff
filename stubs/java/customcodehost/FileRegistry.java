package customcodehost;

import com.zerog.ia.api.pub.SimpleRegistryManager;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.Properties;

/**
 * Stand-in for the Windows registry behind SimpleRegistryManager, kept in a properties file: a
 * line "KEY=" records that the key exists, "KEY|NAME=value" one value under it. Key names are
 * compared without regard to case, as in the registry. Every change is written back at once.
 */
public class FileRegistry implements SimpleRegistryManager {
    private final File file;
    private final Properties entries = new Properties();

    public FileRegistry(File file) throws IOException {
        this.file = file;
        if (file.exists()) {
            Properties read = new Properties();
            try (Reader in = new FileReader(file)) {
                read.load(in);
            }
            read.forEach((k, v) -> {
                String e = (String) k;
                int bar = e.indexOf('|');
                entries.put(bar < 0 ? key(e) : key(e.substring(0, bar)) + e.substring(bar), v);
            });
        }
    }

    private static String key(String key) {
        return key.toUpperCase();
    }

    public synchronized boolean createRegistryKey(String key) {
        entries.putIfAbsent(key(key), "");
        return save();
    }

    /** Deletes the key with its values and subkeys. */
    public synchronized boolean deleteRegistryKey(String key) {
        String k = key(key);
        boolean found = entries.remove(k) != null;
        found |= entries.keySet().removeIf(e -> ((String) e).startsWith(k + "|") || ((String) e).startsWith(k + "\\"));
        return found && save();
    }

    /** Fails when the key does not exist. */
    public synchronized boolean setRegistryKeyValue(String key, String name, Object value) {
        if (!entries.containsKey(key(key))) {
            return false;
        }
        // Value names keep their case here, unlike the Windows registry, which matches them
        // without regard to case.
        entries.setProperty(key(key) + "|" + name, String.valueOf(value));
        return save();
    }

    public synchronized boolean deleteRegistryKeyValue(String key, String name) {
        return entries.remove(key(key) + "|" + name) != null && save();
    }

    /** The value's text, or null; for the host's report. */
    public synchronized String getRegistryKeyValue(String key, String name) {
        return entries.getProperty(key(key) + "|" + name);
    }

    private boolean save() {
        try (Writer out = new FileWriter(file)) {
            entries.store(out, "registry stand-in");
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
