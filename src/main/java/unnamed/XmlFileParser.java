/*
 * Reads the file with the JDK's DOM parser, then walks the tree once from the root element. Each
 * element becomes an XmlElement holding its attributes, its own text and its converted children.
 * Parser errors and setup failures reach the caller as an XmlParseException naming the file.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/** Reads an XML file into XmlElements. */
public class XmlFileParser {
    private final File file;
    
    public XmlFileParser(File theFile) {
        file = theFile;
    }
    
    /** The root element; a file that is not well-formed XML gives an XmlParseException. */
    public XmlElement parse() throws IOException, XmlParseException {
        try {
            DocumentBuilderFactory aFactory = DocumentBuilderFactory.newInstance();
            // Any file with a DOCTYPE declaration fails to parse, and so ends as an
            // XmlParseException.
            aFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            DocumentBuilder aBuilder = aFactory.newDocumentBuilder();
            // DefaultHandler throws only on fatal errors and ignores warnings and recoverable
            // errors, so the parser does not print them to standard error.
            aBuilder.setErrorHandler(new DefaultHandler());
            return convert(aBuilder.parse(file).getDocumentElement(), null);
        } catch (SAXParseException e) {
            // Caught before SAXException, its parent class, so the message carries the line where
            // parsing stopped.
            throw new XmlParseException(file.getName() + ", line " + e.getLineNumber() + ": " + e.getMessage());
        } catch (SAXException | ParserConfigurationException e) {
            throw new XmlParseException(file.getName() + ": " + e.getMessage());
        }
    }
    
    private static XmlElement convert(Element theElement, XmlElement theParent) {
        XmlElement aElement = new XmlElement(theElement.getTagName(), theParent);
        NamedNodeMap aAttributes = theElement.getAttributes();
        for (int i = 0; i < aAttributes.getLength(); i++) {
            aElement.getAttributes().put(aAttributes.item(i).getNodeName(), aAttributes.item(i).getNodeValue());
        }
        StringBuilder aText = new StringBuilder();
        for (Node aNode = theElement.getFirstChild(); aNode != null; aNode = aNode.getNextSibling()) {
            if (aNode.getNodeType() == Node.ELEMENT_NODE) {
                convert((Element) aNode, aElement);
            } else if (aNode.getNodeType() == Node.TEXT_NODE || aNode.getNodeType() == Node.CDATA_SECTION_NODE) {
                aText.append(aNode.getNodeValue());
            }
        }
        aElement.setText(aText.toString());
        return aElement;
    }
}
