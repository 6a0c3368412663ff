package com.zerog.ia.designer.util;

public class DesignerUtil {
    /** A project file's name without its folder and its extension: "Demo" for Demo.iap_xml. */
    public static String formatProjectFilename(String theFileName) {
        String aName = new java.io.File(theFileName).getName();
        int aDot = aName.lastIndexOf('.');
        return aDot > 0 ? aName.substring(0, aDot) : aName;
    }
}
