/*
 * Wraps java.util.UUID to identify registry components, with parsing, equality, hashing and text
 * all delegated to it.
 */
package com.zerog.registry;

/**
 * The identifier of a component in the uninstall registry.
 */
public class UUID {
    private final java.util.UUID value;
    
    private UUID(java.util.UUID theValue) {
        value = theValue;
    }
    
    public static UUID fromString(String theText) {
        // Text that is not a well-formed UUID makes java.util.UUID.fromString throw
        // IllegalArgumentException.
        return new UUID(java.util.UUID.fromString(theText));
    }
    
    public boolean equals(Object theOther) {
        // Two instances are equal when their wrapped values are equal, and hashCode delegates the
        // same way, so the two methods stay consistent.
        return theOther instanceof UUID && ((UUID) theOther).value.equals(value);
    }
    
    public int hashCode() {
        return value.hashCode();
    }
    
    public String toString() {
        return value.toString();
    }
}
