package com.zerog.ia.installer.util;

/** A property of a launcher's properties file: key, value and the comment written above it. */
public class LAXPropertyData {
    private final String key;
    
    private final String value;
    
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
}
