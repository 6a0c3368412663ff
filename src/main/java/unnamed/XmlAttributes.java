package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** The attributes of an XmlElement, in document order. */
public class XmlAttributes {
    private final Map<String, String> values = new LinkedHashMap<String, String>();
    
    void put(String theName, String theValue) {
        // A repeated name replaces the value but keeps its first position.
        values.put(theName, theValue);
    }
    
    /** The attribute's value; null when the element has no such attribute. */
    public String getValue(String theName) {
        return values.get(theName);
    }
    
    public String[] getNames() {
        // A new array on each call; changing it leaves the attributes as they are.
        return values.keySet().toArray(new String[0]);
    }
}
