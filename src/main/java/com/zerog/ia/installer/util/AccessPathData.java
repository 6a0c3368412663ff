package com.zerog.ia.installer.util;

/** A source path: its variable (key) and the folder it stands for (value 0). */
public class AccessPathData {
    private final String key;
    
    private final Object[] values;
    
    public AccessPathData(String theKey, Object... theValues) {
        key = theKey;
        // The varargs array is kept as is, so a caller passing its own array shares it.
        values = theValues;
    }
    
    public String getKey() {
        return key;
    }
    
    /**
     * An index past the values given throws ArrayIndexOutOfBoundsException. Index 0 is the folder.
     */
    public Object getValue(int theIndex) {
        return values[theIndex];
    }
}
