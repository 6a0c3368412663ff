package com.zerog.util;

/**
 * The kind of build of the designer: release character '0' for a release, any other for a beta.
 * It comes from the product data; the system property ia.build.release gives another one (a beta
 * build refuses serial registration).
 */
public class BuildType {
    public static char getReleaseChar() {
        String aRelease = System.getProperty("ia.build.release", unnamed.ProductInfo.get("release"));
        // Only the first character counts: "0" or "012" is a release, "1" a beta; an empty value
        // counts as a release.
        return aRelease.isEmpty() ? '0' : aRelease.charAt(0);
    }
}
