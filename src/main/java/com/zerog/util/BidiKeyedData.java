package com.zerog.util;

/** The text directions a label or field of the installer may take. */
public class BidiKeyedData {
    public static Object[] getBidiChoices() {
        // A new array on each call, so a caller may change its copy.
        return new Object[] {"Default", "Left to Right", "Right to Left"};
    }
}
