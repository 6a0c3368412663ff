package com.zerog.ia.installer.util;

/**
 * A message with #TOKEN# placeholders that are replaced by values.
 */
public class IAStatement {
    private String text;
    
    public IAStatement(String theText) {
        text = theText;
    }
    
    public void replaceToken(String theToken, String theValue) {
        text = text.replace(theToken, String.valueOf(theValue));
    }
    
    public void replaceVariable(String theToken, String theValue) {
        replaceToken(theToken, theValue);
    }
    
    public String toString() {
        return text;
    }
}
