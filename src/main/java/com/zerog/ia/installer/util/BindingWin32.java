package com.zerog.ia.installer.util;

/** The Windows icon of a shortcut: the folder and the name of its image file. */
public class BindingWin32 {
    private String largeIconPath;
    
    private String largeIconName;
    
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
}
