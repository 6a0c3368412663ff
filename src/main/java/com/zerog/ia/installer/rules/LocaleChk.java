/*
 * Passes when the default locale's language ("fr") or its full form ("fr_FR") appears in the
 * locales list.
 */
package com.zerog.ia.installer.rules;

import com.zerog.ia.installer.Rule;

import java.util.Vector;

/** Holds when the installer runs in one of its locales. */
public class LocaleChk extends Rule {
    private Vector locales = new Vector();
    
    public Vector getLocales() {
        return locales;
    }
    
    public void setLocales(Vector theLocales) {
        locales = theLocales;
    }
    
    public boolean evaluateRule() {
        return locales.contains(java.util.Locale.getDefault().getLanguage()) || locales.contains(java.util.Locale.getDefault().toString());
    }
}
