package unnamed;

import java.util.Enumeration;
import java.util.Vector;

/** An element of a parsed XML file (XmlFileParser): its name, attributes, text and child elements. */
public class XmlElement {
    private final String name;
    
    private final XmlElement parent;
    
    private final XmlAttributes attributes = new XmlAttributes();
    
    private final Vector children = new Vector();
    
    private String text;
    
    XmlElement(String theName, XmlElement theParent) {
        name = theName;
        parent = theParent;
        if (theParent != null) {
            // Children join their parent as they are made, so creation order is their order.
            theParent.children.add(this);
        }
    }
    
    public String getName() {
        return name;
    }
    
    public XmlElement getParent() {
        return parent;
    }
    
    public XmlAttributes getAttributes() {
        return attributes;
    }
    
    public String getAttribute(String theName) {
        return attributes.getValue(theName);
    }
    
    /** The element's own text, trimmed; null when it has none. */
    public String getText() {
        return text;
    }
    
    void setText(String theText) {
        // theText must not be null; whitespace-only text becomes null, e.g. "  \n" gives null and
        // " a " gives "a".
        text = theText.trim().isEmpty() ? null : theText.trim();
    }
    
    /** The child elements, in document order (empty when there are none). */
    public Vector getChildren() {
        // The element's own Vector, not a copy; changing it changes the element.
        return children;
    }
    
    public Enumeration enumerateChildren() {
        return children.elements();
    }
}
