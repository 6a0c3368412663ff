/*
 * Gathers plist values into ordered maps and lists, then renders them as XML in finish(). begin()
 * must come first: it clears everything left from an earlier use and seeds four fixed CFBundle
 * keys, so one writer can serve several bundles on the same stream. Top-level entries are written
 * in insertion order, followed by a Java dictionary only when one of its parts has content. The
 * output is UTF-8, and the stream is flushed but never closed.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Writes a Mac OS X bundle's Info.plist: the CFBundle keys, other keys, and a Java dictionary
 * (main class, class path, VM options and version, properties). finish() writes it; the stream
 * stays open.
 */
public class InfoPlistWriter {
    private final OutputStream out;
    
    /**
     * A LinkedHashMap keeps keys in the order first put, and putting a key again replaces its
     * value without moving it, so a setter called twice keeps its key's place.
     */
    private final Map<String, String> entries = new LinkedHashMap<String, String>();
    
    private final Map<String, String> java = new LinkedHashMap<String, String>();
    
    private final List<String> classPath = new ArrayList<String>();
    
    private final List<String> vmOptions = new ArrayList<String>();
    
    private final Map<String, String> properties = new LinkedHashMap<String, String>();
    
    public InfoPlistWriter(OutputStream theOut) {
        out = theOut;
    }
    
    public void begin() {
        entries.clear();
        java.clear();
        classPath.clear();
        vmOptions.clear();
        properties.clear();
        entries.put("CFBundleDevelopmentRegion", "English");
        entries.put("CFBundleInfoDictionaryVersion", "6.0");
        entries.put("CFBundlePackageType", "APPL");
        entries.put("CFBundleSignature", "????");
    }
    
    public void setBundleName(String theName) {
        entries.put("CFBundleName", theName);
    }
    
    public void setExecutable(String theName) {
        entries.put("CFBundleExecutable", theName);
    }
    
    public void setBundleVersion(String theVersion) {
        entries.put("CFBundleVersion", theVersion);
    }
    
    public void setGetInfoString(String theText) {
        entries.put("CFBundleGetInfoString", theText);
    }
    
    public void setIconFile(String theName) {
        entries.put("CFBundleIconFile", theName);
    }
    
    public void setMainNibFile(String theName) {
        entries.put("NSMainNibFile", theName);
    }
    
    public void setPrincipalClass(String theName) {
        entries.put("NSPrincipalClass", theName);
    }
    
    public void putEntry(String theKey, String theValue) {
        entries.put(theKey, theValue);
    }
    
    public void setMainClass(String theName) {
        java.put("MainClass", theName);
    }
    
    public void setJvmVersion(String theVersion) {
        // A null version is skipped, so no JVMVersion key appears; the other setters store null as
        // given, and finish() writes it as the text null.
        if (theVersion != null) {
            java.put("JVMVersion", theVersion);
        }
    }
    
    public void addClassPathEntry(String theEntry) {
        classPath.add(theEntry);
    }
    
    public void addVmOption(String theOption) {
        vmOptions.add(theOption);
    }
    
    public void putProperty(String theKey, String theValue) {
        properties.put(theKey, theValue);
    }
    
    public void finish() throws IOException {
        StringBuilder aText = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<!DOCTYPE plist PUBLIC \"-//Apple Computer//DTD PLIST 1.0//EN\" \"http://www.apple.com/DTDs/PropertyList-1.0.dtd\">\n<plist version=\"1.0\">\n<dict>\n");
        for (Map.Entry<String, String> aEntry : entries.entrySet()) {
            key(aText, "\t", aEntry.getKey()).append("\t<string>").append(escape(aEntry.getValue())).append("</string>\n");
        }
        // The Java key and its dict are written only when at least one of the four Java
        // collections has content; with just one class path entry, for example, the dict holds
        // only ClassPath.
        if (!java.isEmpty() || !classPath.isEmpty() || !vmOptions.isEmpty() || !properties.isEmpty()) {
            key(aText, "\t", "Java").append("\t<dict>\n");
            for (Map.Entry<String, String> aEntry : java.entrySet()) {
                key(aText, "\t\t", aEntry.getKey()).append("\t\t<string>").append(escape(aEntry.getValue())).append("</string>\n");
            }
            if (!classPath.isEmpty()) {
                key(aText, "\t\t", "ClassPath").append("\t\t<array>\n");
                for (String aEntry : classPath) {
                    aText.append("\t\t\t<string>").append(escape(aEntry)).append("</string>\n");
                }
                aText.append("\t\t</array>\n");
            }
            if (!vmOptions.isEmpty()) {
                // All VM options become one space-separated string, so -Xmx512m and -Dx=1 give
                // "-Xmx512m -Dx=1".
                key(aText, "\t\t", "VMOptions").append("\t\t<string>").append(escape(String.join(" ", vmOptions))).append("</string>\n");
            }
            if (!properties.isEmpty()) {
                key(aText, "\t\t", "Properties").append("\t\t<dict>\n");
                for (Map.Entry<String, String> aEntry : properties.entrySet()) {
                    key(aText, "\t\t\t", aEntry.getKey()).append("\t\t\t<string>").append(escape(aEntry.getValue())).append("</string>\n");
                }
                aText.append("\t\t</dict>\n");
            }
            aText.append("\t</dict>\n");
        }
        aText.append("</dict>\n</plist>\n");
        // The writer is flushed but not closed, because closing it would also close the caller's
        // stream.
        Writer aWriter = new OutputStreamWriter(out, StandardCharsets.UTF_8);
        aWriter.write(aText.toString());
        aWriter.flush();
    }
    
    /**
     * Appends the indented key line and returns the builder, so the caller can chain the value
     * line after it.
     */
    private static StringBuilder key(StringBuilder theText, String theIndent, String theKey) {
        return theText.append(theIndent).append("<key>").append(escape(theKey)).append("</key>\n");
    }
    
    /**
     * Escapes only &, < and >, with & first so the ampersands of the other entities are not
     * escaped a second time; String.valueOf turns a null into the text null.
     */
    static String escape(String theText) {
        return String.valueOf(theText).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
