package com.installshield.dim.factory;

/**
 * Stand-in for the exception of the other installer format's DIM parser (not served by any
 * registry): a DIM file that could not be read, with its message.
 */
public class DimParseException extends Exception {
    public DimParseException(String theMessage) {
        super(theMessage);
    }
}
