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
    
    public void a(String theToken, String theValue) {
        replaceToken(theToken, theValue);
    }
    
    public void substitute(String theToken, String theValue) {
        replaceToken(theToken, theValue);
    }
    
    public String a() {
        return text;
    }
    
    public String getText() {
        return text;
    }
    
    public String toString() {
        return text;
    }
}
