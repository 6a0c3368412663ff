package unnamed;

import java.util.Properties;

/** Settings of one configured item (such as a VM pack), as key and value. */
public class ConfigProperties extends Properties {
    /**
     * Properties is a Hashtable, so a null path, name or description throws NullPointerException.
     */
    public ConfigProperties(String thePath, String theName, String theDescription) {
        put("path", thePath);
        put("name", theName);
        put("description", theDescription);
    }
}
