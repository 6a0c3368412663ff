package com.zerog.ia.installer.util;

import com.zerog.ia.script.AbstractScriptObject;

/** A property of a launcher's properties file: key, value and the comment written above it. */
public class LAXPropertyData extends AbstractScriptObject {
    private String key;
    
    private String value;
    
    /**
     * Fixed at construction. Only key and value can change later.
     */
    private final String comment;
    
    public LAXPropertyData(String theKey, String theValue, String theComment) {
        key = theKey;
        value = theValue;
        comment = theComment;
    }
    
    public String getKey() {
        return key;
    }
    
    public String getValue() {
        return value;
    }
    
    public void setKey(String theKey) {
        key = theKey;
    }
    
    public void setValue(String theValue) {
        value = theValue;
    }
}
