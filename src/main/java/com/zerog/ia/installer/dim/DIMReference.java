package com.zerog.ia.installer.dim;

import com.zerog.ia.installer.InstallPiece;

/**
 * A DIM (a component described in a file of another installer format) that the project takes
 * whole: its install children are the folders and files the DIM installs (DIMUtil.parseDIM).
 */
public class DIMReference extends InstallPiece {
    private String dimName = "";
    
    public String getDimName() {
        return dimName;
    }
    
    public void setDimName(String theName) {
        dimName = theName;
    }
}
