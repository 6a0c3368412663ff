package com.zerog.ia.designer.util;

/** Helpers of the designer's editors. */
public class DesignerUtil {
    /** Whether a file name names an image an installer can show (GIF, JPEG, PNG). */
    public static boolean isImage(String theFileName) {
        return theFileName.toLowerCase().matches(".*\\.(gif|jpe?g|png)");
    }
}
