/*
 * Turns a tree of script objects into a project XML file and rebuilds the tree from that file.
 * save wraps the root's element in a project element and writes the document indented, while load
 * checks that shape and then rebuilds the tree. write and read recurse through values and use the
 * same tag set in both directions. Each object's BeanInfo picks which properties are kept, and
 * reflection finds the getters and setters that move the values.
 */
package com.zerog.ia.script;

import com.zerog.ia.installer.util.SimpleScriptBeanInfo;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.TreeSet;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Reads and writes project files: script objects as XML, each property its BeanInfo names as
 * &lt;property name="..."&gt; holding &lt;string&gt;, &lt;boolean&gt;, &lt;int&gt;, &lt;char&gt;, &lt;vector&gt;, &lt;array&gt; (of strings),
 * &lt;properties&gt; (of &lt;entry key="..."&gt;), &lt;magicfolder&gt; (its id),
 * &lt;object class="..."&gt; or &lt;null/&gt;. Only script objects are created when reading.
 */
public class ScriptIO {
    public static void save(AbstractScriptObject theRoot, File theFile) throws Exception {
        Document aDoc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element aProject = aDoc.createElement("project");
        aDoc.appendChild(aProject);
        // The root object's element is the only child of project, which is the shape load
        // requires.
        aProject.appendChild(write(aDoc, theRoot));
        javax.xml.transform.Transformer aOut = TransformerFactory.newInstance().newTransformer();
        aOut.setOutputProperty(OutputKeys.INDENT, "yes");
        // Sets two-space indentation. The whitespace text nodes this adds between elements are
        // skipped on reading by nextSibling.
        aOut.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
        aOut.transform(new DOMSource(aDoc), new StreamResult(theFile));
    }
    
    public static AbstractScriptObject load(File theFile) throws Exception {
        DocumentBuilderFactory aFactory = DocumentBuilderFactory.newInstance();
        // A file that contains a DOCTYPE declaration makes parse throw instead of being read.
        aFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        Element aProject = aFactory.newDocumentBuilder().parse(theFile).getDocumentElement();
        Element aRoot = firstElement(aProject);
        // The root must be project, and its first child element must be object. Anything else,
        // including a project with no children, throws before read runs.
        if (!"project".equals(aProject.getTagName()) || aRoot == null || !"object".equals(aRoot.getTagName())) {
            throw new Exception("not a project file: " + theFile);
        }
        return (AbstractScriptObject) read(aRoot);
    }
    
    private static SimpleScriptBeanInfo beanInfo(Class theClass) throws Exception {
        // Finds the BeanInfo by naming convention: VariablePropertyData uses
        // VariablePropertyDataBeanInfo in the same package, which needs a no-argument constructor.
        // If that class is missing, Class.forName throws ClassNotFoundException.
        return (SimpleScriptBeanInfo) Class.forName(theClass.getName() + "BeanInfo").getDeclaredConstructor().newInstance();
    }
    
    private static String capitalized(String theName) {
        // Upper-cases only the first character to build accessor names: "key" gives "Key", so
        // getKey and setKey are used. An empty name throws StringIndexOutOfBoundsException.
        return Character.toUpperCase(theName.charAt(0)) + theName.substring(1);
    }
    
    private static Element write(Document theDoc, Object theValue) throws Exception {
        Element aElement;
        if (theValue == null) {
            aElement = theDoc.createElement("null");
        } else if (theValue instanceof AbstractScriptObject) {
            aElement = theDoc.createElement("object");
            aElement.setAttribute("class", theValue.getClass().getName());
            for (String aName : beanInfo(theValue.getClass()).getScriptProperties()) {
                Element aProperty = theDoc.createElement("property");
                aProperty.setAttribute("name", aName);
                // Each listed property is read through its public no-argument getter, so "value"
                // calls getValue(). The result is written recursively inside a property element
                // with name="value".
                aProperty.appendChild(write(theDoc, theValue.getClass().getMethod("get" + capitalized(aName)).invoke(theValue)));
                aElement.appendChild(aProperty);
            }
        } else if (theValue instanceof Properties) {
            aElement = theDoc.createElement("properties");
            // Keys are sorted so that the same properties always give the same entry order.
            // stringPropertyNames lists only entries whose key and value are both strings.
            for (String aKey : new TreeSet<String>(((Properties) theValue).stringPropertyNames())) {
                Element aEntry = theDoc.createElement("entry");
                aEntry.setAttribute("key", aKey);
                aEntry.setTextContent(((Properties) theValue).getProperty(aKey));
                aElement.appendChild(aEntry);
            }
        } else if (theValue instanceof MagicFolder) {
            aElement = theDoc.createElement("magicfolder");
            // Only the id is stored. read turns it back into a folder through MagicFolder.get,
            // which returns the shared folder of that id, so paths set on the folder are not
            // written here.
            aElement.setTextContent(String.valueOf(((MagicFolder) theValue).getId()));
        } else if (theValue instanceof String[]) {
            aElement = theDoc.createElement("array");
            for (String aItem : (String[]) theValue) {
                // Each item goes through write, so a null item becomes a null element and reads
                // back as null.
                aElement.appendChild(write(theDoc, aItem));
            }
        } else if (theValue instanceof Vector) {
            aElement = theDoc.createElement("vector");
            for (Object aItem : (Vector) theValue) {
                aElement.appendChild(write(theDoc, aItem));
            }
        } else {
            // Any value not matched above is written as its toString. Types other than Boolean,
            // Integer and Character get the string tag, so they come back from read as a String.
            aElement = theDoc.createElement(theValue instanceof Boolean ? "boolean" : theValue instanceof Integer ? "int" : theValue instanceof Character ? "char" : "string");
            aElement.setTextContent(theValue.toString());
        }
        return aElement;
    }
    
    private static Object read(Element theElement) throws Exception {
        switch (theElement.getTagName()) {
            case "null":
                return null;
            case "string":
                return theElement.getTextContent();
            case "boolean":
                // Boolean.valueOf gives true only for "true" in any case; any other text gives
                // false rather than an error.
                return Boolean.valueOf(theElement.getTextContent().trim());
            case "char":
                // Takes the first character of the raw text without trimming, so empty text throws
                // StringIndexOutOfBoundsException.
                return Character.valueOf(theElement.getTextContent().charAt(0));
            case "int":
                // The text is trimmed first; text that is not a number throws
                // NumberFormatException.
                return Integer.valueOf(theElement.getTextContent().trim());
            case "magicfolder":
                return MagicFolder.get(Integer.parseInt(theElement.getTextContent().trim()));
            case "properties":
                Properties aProperties = new Properties();
                for (Element aEntry = firstElement(theElement); aEntry != null; aEntry = nextElement(aEntry)) {
                    // A later entry with the same key replaces the earlier one.
                    aProperties.setProperty(aEntry.getAttribute("key"), aEntry.getTextContent());
                }
                return aProperties;
            case "vector":
                Vector<Object> aVector = new Vector<Object>();
                for (Element aItem = firstElement(theElement); aItem != null; aItem = nextElement(aItem)) {
                    aVector.add(read(aItem));
                }
                return aVector;
            case "array":
                Vector<String> aItems = new Vector<String>();
                for (Element aItem = firstElement(theElement); aItem != null; aItem = nextElement(aItem)) {
                    // Each item must read back as a String or as null; any other element makes the
                    // cast throw ClassCastException.
                    aItems.add((String) read(aItem));
                }
                return aItems.toArray(new String[0]);
            case "object":
                Class<?> aClass = Class.forName(theElement.getAttribute("class"));
                // The class is checked before its constructor runs, so only AbstractScriptObject
                // subclasses are created, and each one needs a no-argument constructor.
                if (!AbstractScriptObject.class.isAssignableFrom(aClass)) {
                    throw new Exception("not a script object: " + aClass.getName());
                }
                Object aObject = aClass.getDeclaredConstructor().newInstance();
                for (Element aProperty = firstElement(theElement); aProperty != null; aProperty = nextElement(aProperty)) {
                    // Each property element's first child element is its value, and properties are
                    // set in file order.
                    setProperty(aObject, aProperty.getAttribute("name"), read(firstElement(aProperty)));
                }
                return aObject;
            default:
                throw new Exception("unknown element <" + theElement.getTagName() + ">");
        }
    }
    
    private static void setProperty(Object theObject, String theName, Object theValue) throws Exception {
        for (Method aSetter : theObject.getClass().getMethods()) {
            // Matches a setter by name and parameter count only. With overloads, the first one in
            // getMethods order is taken, and invoke throws IllegalArgumentException if the value
            // does not fit its parameter type.
            if (aSetter.getName().equals("set" + capitalized(theName)) && aSetter.getParameterCount() == 1) {
                aSetter.invoke(theObject, theValue);
                return;
            }
        }
        throw new Exception("unknown property " + theName + " of " + theObject.getClass().getName());
    }
    
    private static Element firstElement(Node theParent) {
        // A null parent gives null, and so does a parent with no child elements; load relies on
        // this to detect a missing root.
        return theParent == null ? null : nextSibling(theParent.getFirstChild());
    }
    
    private static Element nextElement(Node theNode) {
        return nextSibling(theNode.getNextSibling());
    }
    
    private static Element nextSibling(Node theNode) {
        Node aNode = theNode;
        // Skips text, comment and other non-element nodes, such as the indentation whitespace that
        // save writes.
        while (aNode != null && aNode.getNodeType() != Node.ELEMENT_NODE) {
            aNode = aNode.getNextSibling();
        }
        return (Element) aNode;
    }
}
