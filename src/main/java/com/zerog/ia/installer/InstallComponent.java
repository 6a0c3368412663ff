package com.zerog.ia.installer;

/** A component: a named group of files and actions installed together, held by features. */
public class InstallComponent extends InstallPiece {
    private String componentName = "";
    
    public String getComponentName() {
        return componentName;
    }
    
    public void setComponentName(String theName) {
        componentName = theName;
    }
}
