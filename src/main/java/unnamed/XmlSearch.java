package unnamed;

import java.util.Vector;

/** Finds the elements of a name below an XmlElement, depth first in document order. */
public class XmlSearch {
    /** The first element of the name below theRoot; null when there is none. */
    public static XmlElement findElement(XmlElement theRoot, String theName) {
        Vector aFound = findElements(theRoot, theName);
        // findElements never returns an empty Vector, so firstElement cannot fail here.
        return aFound == null ? null : (XmlElement) aFound.firstElement();
    }
    
    /** All elements of the name below theRoot; null when there are none. */
    public static Vector findElements(XmlElement theRoot, String theName) {
        Vector aFound = new Vector();
        collect(theRoot, theName, aFound);
        return aFound.isEmpty() ? null : aFound;
    }
    
    private static void collect(XmlElement theElement, String theName, Vector theFound) {
        for (Object aChild : theElement.getChildren()) {
            // theRoot itself is never matched; each descendant is tested before its own children.
            if (((XmlElement) aChild).getName().equals(theName)) {
                theFound.add(aChild);
            }
            collect((XmlElement) aChild, theName, theFound);
        }
    }
}
