package com.zerog.resources;

import unnamed.DesignerNode;

/** A medium an installer is split onto (a CD-ROM, ...): its name and size in MB. */
public class Media implements DesignerNode {
    private String name;
    
    private int size;
    
    /**
     * Size is in MB, 650 for a CD-ROM; nothing checks it, so zero or a negative size is accepted.
     */
    public Media(String theName, int theSize) {
        name = theName;
        size = theSize;
    }
    
    public String getName() {
        return name;
    }
    
    public void setName(String theName) {
        name = theName;
    }
    
    public int getSize() {
        return size;
    }
    
    public void setSize(int theSize) {
        size = theSize;
    }
}
