package com.zerog.ia.installer;

import java.util.Vector;

/**
 * The outcome an install piece reports: its code (95 done, 97 failed, 98 not configured or
 * refused, 99 done by a command action), an optional message and the exceptions it met.
 */
public class IAStatus {
    private final Object source;
    
    private final int code;
    
    private final String message;
    
    private final String detail;
    
    private final Vector exceptions = new Vector();
    
    private final Vector messages = new Vector();
    
    public IAStatus(Object theSource, int theCode) {
        // The shorter constructors pass a null message and detail, and toString leaves both out.
        this(theSource, null, theCode, null);
    }
    
    public IAStatus(Object theSource, String theMessage, int theCode) {
        this(theSource, theMessage, theCode, null);
    }
    
    public IAStatus(Object theSource, String theMessage, int theCode, String theDetail) {
        source = theSource;
        message = theMessage;
        code = theCode;
        detail = theDetail;
    }
    
    public void addException(Exception theException) {
        exceptions.addElement(theException);
    }
    
    /** Adds a message with its own code, such as 94 for progress or 98 for what is not configured. */
    public void addMessage(String theMessage, int theCode) {
        // Kept as one string with the code first: code 94 with "Copying" gives "94 Copying".
        messages.addElement(theCode + " " + theMessage);
    }
    
    public String toString() {
        // Code 97, message "Failed" and detail "disk full" give "97 Failed (disk full)"; with
        // neither, just "97". Added messages and exceptions are not included.
        return code + (message == null ? "" : " " + message) + (detail == null ? "" : " (" + detail + ")");
    }
}
