package com.zerog.common.java.util;

import java.util.Properties;

/** Helpers for java.util.Properties. */
public class PropertiesUtil {
    /** Copies every property of the source into the target, replacing the target's values. */
    public static void mergeIntoProps(Properties theTarget, Properties theSource) {
        // Includes the source's defaults and skips non-String entries; target keys missing from
        // the source stay.
        for (String aKey : theSource.stringPropertyNames()) {
            theTarget.setProperty(aKey, theSource.getProperty(aKey));
        }
    }
}
