package com.installshield.dim.factory;

/**
 * Stand-in for the exception of another installer format's DIM reader (not served by any
 * registry): a DIM file that cannot be read. A plain checked exception with its message.
 */
public class DimParseException extends Exception {
    public DimParseException(String theMessage) {
        super(theMessage);
    }
}
