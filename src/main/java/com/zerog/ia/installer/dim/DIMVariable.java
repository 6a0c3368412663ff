package com.zerog.ia.installer.dim;

/** A variable of a DIM (set at build or at run time): its name, description and value. */
public class DIMVariable {
    /**
     * Each starts as an empty string; the setters store what they are given, null included.
     */
    private String name = "", description = "", value = "";
    
    public String getName() { return name; }
    
    public void setName(String theName) { name = theName; }
    
    public String getDescription() { return description; }
    
    public void setDescription(String theDescription) { description = theDescription; }
    
    public String getValue() { return value; }
    
    public void setValue(String theValue) { value = theValue; }
}
