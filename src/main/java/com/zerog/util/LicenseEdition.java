package com.zerog.util;

import unnamed.LicenseInfo;

/** The edition of the designer's licence; see LicenseInfo. */
public class LicenseEdition {
    public static char getEditionCode() {
        // Asks LicenseInfo on every call; nothing is cached here.
        return LicenseInfo.getEditionCode();
    }
}
