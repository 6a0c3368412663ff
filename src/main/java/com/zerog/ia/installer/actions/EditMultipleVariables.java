package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.InstallPiece;

import java.util.Vector;

/** Sets installer variables (VariablePropertyData: name and value) when it runs. */
public class EditMultipleVariables extends InstallPiece {
    /**
     * Null until set, unlike the lists of the other actions; the setter keeps the caller's vector
     * itself.
     */
    private Vector propertyList;
    
    public Vector getPropertyList() {
        return propertyList;
    }
    
    public void setPropertyList(Vector theList) {
        propertyList = theList;
    }
}
