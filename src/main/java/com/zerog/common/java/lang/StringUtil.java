package com.zerog.common.java.lang;

/** String helpers of the registration request file. */
public class StringUtil {
    /** The text with each character outside printable ASCII written as a \\uXXXX escape. */
    public static String convertToEscapedUnicode(String theText) {
        if (theText == null) {
            return null;
        }
        StringBuilder aOut = new StringBuilder();
        for (char c : theText.toCharArray()) {
            aOut.append(c >= 0x20 && c < 0x7f ? String.valueOf(c) : String.format("\\u%04x", (int) c));
        }
        return aOut.toString();
    }
}
