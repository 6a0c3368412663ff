package com.zerog.ia.installer.util;

/** An installer variable an action sets: name, value and a comment. */
public class VariablePropertyData extends LAXPropertyData {
    public VariablePropertyData() {
        // Name, value and comment start null; the no-argument form lets reflection create it and
        // fill it through setters.
        this(null, null, null);
    }
    
    public VariablePropertyData(String theName, String theValue, String theComment) {
        super(theName, theValue, theComment);
    }
}
