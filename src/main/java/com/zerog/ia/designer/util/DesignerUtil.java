package com.zerog.ia.designer.util;

/** Helpers of the designer's editors and its build. */
public class DesignerUtil {
    /** A project file's name without its folder and its extension: "Demo" for Demo.iap_xml. */
    public static String formatProjectFilename(String theFileName) {
        String aName = new java.io.File(theFileName).getName();
        int aDot = aName.lastIndexOf('.');
        // Only the last dot counts, and a leading dot is kept: "a.b.c" gives "a.b", ".project"
        // stays ".project", and "Demo" stays "Demo".
        return aDot > 0 ? aName.substring(0, aDot) : aName;
    }
    
    /** Whether a file name names an image an installer can show (GIF, JPEG, PNG). */
    public static boolean isImage(String theFileName) {
        // Matching ignores case and must reach the end of the name, so "x.PNG" and "x.jpeg" match
        // but "x.png.bak" does not.
        return theFileName.toLowerCase().matches(".*\\.(gif|jpe?g|png)");
    }
}
