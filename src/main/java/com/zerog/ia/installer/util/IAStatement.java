package com.zerog.ia.installer.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A message with #TOKEN# placeholders that are replaced by values. A token given a value again
 * takes the new one: the text is made from the message and the values when it is read.
 */
public class IAStatement {
    private final String message;
    
    private final Map<String, String> values = new LinkedHashMap<String, String>();
    
    public IAStatement(String theText) {
        message = theText;
    }
    
    /**
     * The token must include its # signs, such as "#NAME#", because matching is literal.
     */
    public void replaceToken(String theToken, String theValue) {
        // A null value becomes the text "null". A null token is stored, but it makes toString
        // throw NullPointerException.
        values.put(theToken, String.valueOf(theValue));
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
    
    public void setVariable(String t, String v) { replaceToken(t, v); }
    
    public String resolve() { return toString(); }
    
    public String a() {
        return toString();
    }
    
    public String getText() {
        return toString();
    }
    
    /**
     * Tokens are replaced in the order they were first given, each over the text already changed.
     * For example, "#A# #B#" with #A# set to "#B#" and #B# to "x" gives "x x".
     */
    public String toString() {
        String aText = message;
        for (Map.Entry<String, String> aValue : values.entrySet()) {
            aText = aText.replace(aValue.getKey(), aValue.getValue());
        }
        return aText;
    }
}
