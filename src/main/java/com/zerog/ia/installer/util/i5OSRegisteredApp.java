/*
 * Holds one entry of the IBM i registered-application repository as six string fields. The class
 * does no validation or conversion, so each getter returns exactly what was last set.
 */
package com.zerog.ia.installer.util;

/**
 * An entry of the IBM i registered-application repository: product, feature, component,
 * instance, vendor and release.
 */
public class i5OSRegisteredApp {
    /**
     * Each of the six fields is null until its setter is called, because none of them has an
     * initial value.
     */
    private String productName;
    
    private String featureName;
    
    private String componentName;
    
    private String instance;
    
    private String vendor;
    
    private String release;
    
    public String getProductName() {
        return productName;
    }
    
    public void setProductName(String theName) {
        productName = theName;
    }
    
    public String getFeatureName() {
        return featureName;
    }
    
    public void setFeatureName(String theName) {
        featureName = theName;
    }
    
    public String getComponentName() {
        return componentName;
    }
    
    public void setComponentName(String theName) {
        componentName = theName;
    }
    
    public String getInstance() {
        return instance;
    }
    
    public void setInstance(String theInstance) {
        instance = theInstance;
    }
    
    public String getVendor() {
        return vendor;
    }
    
    public void setVendor(String theVendor) {
        vendor = theVendor;
    }
    
    public String getRelease() {
        return release;
    }
    
    public void setRelease(String theRelease) {
        release = theRelease;
    }
}
