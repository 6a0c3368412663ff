package unnamed;

/** An XML file that does not parse: the parser's message, with the line where it stopped. */
public class XmlParseException extends Exception {
    /**
     * Only the message is kept; the parser's exception is not attached.
     */
    public XmlParseException(String theMessage) {
        super(theMessage);
    }
}
