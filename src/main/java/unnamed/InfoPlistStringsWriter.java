/*
 * Collects four texts through setters and writes them in one call as quoted key = value lines,
 * encoded as UTF-16, then flushes without closing the stream.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Writes a bundle's InfoPlist.strings (UTF-16): its localized name, copyright and version texts.
 * The stream stays open.
 */
public class InfoPlistStringsWriter {
    private String bundleName;
    
    private String copyright;
    
    private String getInfoString;
    
    private String shortVersion;
    
    public void setBundleName(String theName) {
        bundleName = theName;
    }
    
    public void setCopyright(String theText) {
        copyright = theText;
    }
    
    public void setGetInfoString(String theText) {
        getInfoString = theText;
    }
    
    public void setShortVersion(String theText) {
        shortVersion = theText;
    }
    
    public void write(OutputStream theOut) throws IOException {
        // The values go in without escaping, and a value never set appears as the text null, since
        // string concatenation turns a null field into it.
        String aText = "CFBundleName = \"" + bundleName + "\";\nNSHumanReadableCopyright = \"" + copyright
                + "\";\nCFBundleGetInfoString = \"" + getInfoString + "\";\nCFBundleShortVersionString = \"" + shortVersion + "\";\n";
        // Java's UTF_16 encoder puts a big-endian byte order mark before the text.
        theOut.write(aText.getBytes(StandardCharsets.UTF_16));
        theOut.flush();
    }
}
