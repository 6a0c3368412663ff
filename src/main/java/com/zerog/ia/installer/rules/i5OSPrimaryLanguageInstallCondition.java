/*
 * Decides an install rule from the primary language feature of an IBM i. evaluateRule reads that
 * feature from the Toolbox Product for the operating system's base option, on the system from
 * i5OSServiceFactory. It checks the feature against two Vectors of feature IDs. The add and remove
 * methods edit those Vectors in place, and the setters replace them whole.
 */
package com.zerog.ia.installer.rules;

import com.ibm.as400.access.Product;
import com.zerog.ia.installer.Rule;
import com.zerog.ia.installer.iseries.service.i5OSServiceFactory;

import java.util.Vector;

import unnamed.ErrorLog;

/**
 * True when the primary language feature of the IBM i (such as 2924) is one to install on: in the
 * install-on list, or that list is empty, and not in the do-not-install-on list. A system that
 * cannot be asked makes it false.
 */
public class i5OSPrimaryLanguageInstallCondition extends Rule {
    /**
     * Empty means every language passes this list.
     */
    private Vector installOnList = new Vector();
    
    /**
     * Wins over installOnList: a language in both lists fails.
     */
    private Vector doNotInstallOnList = new Vector();
    
    public static String[] getSerializableProperties() {
        return new String[] {"installOnList", "doNotInstallOnList"};
    }
    
    public Vector getInstallOnList() {
        return installOnList;
    }
    
    /**
     * Keeps the given Vector itself, so the caller's later changes show here; null makes
     * evaluateRule fail and return false.
     */
    public void setInstallOnList(Vector theList) {
        installOnList = theList;
    }
    
    public Vector getDoNotInstallOnList() {
        return doNotInstallOnList;
    }
    
    public void setDoNotInstallOnList(Vector theList) {
        doNotInstallOnList = theList;
    }
    
    /**
     * Skips a language already present; the remove methods take out only the first equal entry,
     * which is enough for lists built this way.
     */
    public void addInstallOn(String theLanguage) {
        if (!installOnList.contains(theLanguage)) {
            installOnList.addElement(theLanguage);
        }
    }
    
    public void removeInstallOn(String theLanguage) {
        installOnList.removeElement(theLanguage);
    }
    
    public void addDoNotInstallOn(String theLanguage) {
        if (!doNotInstallOnList.contains(theLanguage)) {
            doNotInstallOnList.addElement(theLanguage);
        }
    }
    
    public void removeDoNotInstallOn(String theLanguage) {
        doNotInstallOnList.removeElement(theLanguage);
    }
    
    public boolean evaluateRule() {
        try {
            String aLanguage = new Product(i5OSServiceFactory.newInstance().geti5(), Product.PRODUCT_ID_OPERATING_SYSTEM,
                    Product.PRODUCT_OPTION_BASE).getPrimaryLanguageFeatureID().trim();
            // Matching uses equals on the trimmed ID, so entries must match exactly; e.g. an empty
            // install-on list and do-not-install-on [2924] give false for 2924 and true for 2928.
            return (installOnList.isEmpty() || installOnList.contains(aLanguage)) && !doNotInstallOnList.contains(aLanguage);
        } catch (Exception e) {
            ErrorLog.log("Cannot read the primary language of the IBM i: " + e.getMessage(), e);
            return false;
        }
    }
}
