/*
 * Holds the six icon values of a launcher or shortcut as script object properties, with no logic
 * of its own. The no-argument constructor leaves every field null, and the other sets all six.
 * Each get/set pair must keep a name that BindingWin32BeanInfo lists, and that class lists exactly
 * these six.
 */
package com.zerog.ia.installer.util;

import com.zerog.ia.script.AbstractScriptObject;

/**
 * The icons of a launcher or shortcut: the folder and the name of each image file, large and small
 * for Windows and one for Mac OS X.
 */
public class BindingWin32 extends AbstractScriptObject {
    private String largeIconPath;
    
    private String largeIconName;
    
    private String smallIconPath;
    
    private String smallIconName;
    
    private String macOSXIconPath;
    
    private String macOSXIconName;
    
    public BindingWin32() {
    }
    
    /**
     * Takes the values in pairs, path then name, for large, small and Mac OS X; passing a pair the
     * other way round stores the folder as the name.
     */
    public BindingWin32(String theLargePath, String theLargeName, String theSmallPath, String theSmallName, String theMacOSXPath, String theMacOSXName) {
        largeIconPath = theLargePath;
        largeIconName = theLargeName;
        smallIconPath = theSmallPath;
        smallIconName = theSmallName;
        macOSXIconPath = theMacOSXPath;
        macOSXIconName = theMacOSXName;
    }
    
    public String getLargeIconPath() {
        return largeIconPath;
    }
    
    public void setLargeIconPath(String thePath) {
        largeIconPath = thePath;
    }
    
    public String getLargeIconName() {
        return largeIconName;
    }
    
    public void setLargeIconName(String theName) {
        largeIconName = theName;
    }
    
    public String getSmallIconPath() {
        return smallIconPath;
    }
    
    public void setSmallIconPath(String thePath) {
        smallIconPath = thePath;
    }
    
    public String getSmallIconName() {
        return smallIconName;
    }
    
    public void setSmallIconName(String theName) {
        smallIconName = theName;
    }
    
    public String getMacOSXIconPath() {
        return macOSXIconPath;
    }
    
    public void setMacOSXIconPath(String thePath) {
        macOSXIconPath = thePath;
    }
    
    public String getMacOSXIconName() {
        return macOSXIconName;
    }
    
    public void setMacOSXIconName(String theName) {
        macOSXIconName = theName;
    }
}
