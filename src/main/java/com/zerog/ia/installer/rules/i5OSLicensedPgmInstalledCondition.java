/*
 * Decides an install rule from whether an IBM i licensed program option is installed at a minimum
 * release. evaluateRule passes the stored fields through a.substitute and builds a Toolbox Product
 * on the system that i5OSServiceFactory gives. It then compares the outcome with
 * trueIfFileExistsOnTarget. The four fields are the ones getSerializableProperties names for the
 * matching BeanInfo.
 */
package com.zerog.ia.installer.rules;

import com.ibm.as400.access.Product;
import com.zerog.ia.installer.Rule;
import com.zerog.ia.installer.iseries.service.i5OSServiceFactory;

import unnamed.ErrorLog;

/**
 * True when the licensed program's option is installed on the IBM i at release minVRM (such as
 * V7R4M0) or later (or, with trueIfFileExistsOnTarget false, when it is not). A system that
 * cannot be asked makes it false.
 */
public class i5OSLicensedPgmInstalledCondition extends Rule {
    /**
     * Upper-cased after a.substitute, so the stored case does not matter; option is substituted
     * but not upper-cased.
     */
    private String productID = "";
    
    private String option = "0000";
    
    /**
     * Compared as text, character by character and ignoring case; the empty default passes any
     * installed release, since every string compares at least equal to an empty one.
     */
    private String minVRM = "";
    
    private boolean trueIfFileExistsOnTarget = true;
    
    public static String[] getSerializableProperties() {
        return new String[] {"productID", "option", "minVRM", "trueIfFileExistsOnTarget"};
    }
    
    public String getProductID() {
        return productID;
    }
    
    public void setProductID(String theId) {
        productID = theId;
    }
    
    public String getOption() {
        return option;
    }
    
    public void setOption(String theOption) {
        option = theOption;
    }
    
    public String getMinVRM() {
        return minVRM;
    }
    
    public void setMinVRM(String theVRM) {
        minVRM = theVRM;
    }
    
    public boolean getTrueIfFileExistsOnTarget() {
        return trueIfFileExistsOnTarget;
    }
    
    public void setTrueIfFileExistsOnTarget(boolean theExists) {
        trueIfFileExistsOnTarget = theExists;
    }
    
    public boolean evaluateRule() {
        try {
            Product aProduct = new Product(i5OSServiceFactory.newInstance().geti5(), a.substitute(productID).toUpperCase(),
                    a.substitute(option));
            // isInstalled is checked first, so the release level is read only for an installed
            // option; e.g. release V7R5M0 against minVRM V7R4M0 first differs at '5' > '4' and
            // passes.
            boolean anInstalled = aProduct.isInstalled()
                    && aProduct.getReleaseLevel().compareToIgnoreCase(a.substitute(minVRM).trim()) >= 0;
            return anInstalled == trueIfFileExistsOnTarget;
        } catch (Exception e) {
            // Any failure yields false, even when trueIfFileExistsOnTarget is false; the message
            // shows the fields as stored, before a.substitute.
            ErrorLog.log("Cannot check licensed program " + productID + " option " + option + ": " + e.getMessage(), e);
            return false;
        }
    }
}
