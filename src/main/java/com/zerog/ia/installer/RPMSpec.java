/*
 * Holds the header fields of an RPM spec as eleven strings, each with a plain getter and setter
 * that neither checks nor joins values. Every field starts as an empty string, and RPMSpecBeanInfo
 * lists the same eleven names in this order as the properties saved with a project, so a field
 * added here also needs adding there.
 */
package com.zerog.ia.installer;

import com.zerog.ia.script.AbstractScriptObject;

/**
 * The RPM package description of the project's Linux installers: the fields of an RPM spec
 * file's header.
 */
public class RPMSpec extends AbstractScriptObject {
    /**
     * Starts as an empty string, so a fresh spec reads "" rather than null, but a setter given
     * null stores null.
     */
    private String name = "";
    
    private String version = "";
    
    private String release = "";
    
    private String description = "";
    
    private String summary = "";
    
    private String copyright = "";
    
    private String url = "";
    
    private String distribution = "";
    
    private String vendor = "";
    
    private String group = "";
    
    private String packager = "";
    
    public String getName() {
        return name;
    }
    
    /**
     * Stores the value unchanged, with no trimming and no check for blank or null.
     */
    public void setName(String theValue) {
        name = theValue;
    }
    
    public String getVersion() {
        return version;
    }
    
    public void setVersion(String theValue) {
        version = theValue;
    }
    
    public String getRelease() {
        return release;
    }
    
    public void setRelease(String theValue) {
        release = theValue;
    }
    
    public String getDescription() {
        return description;
    }
    
    public void setDescription(String theValue) {
        description = theValue;
    }
    
    public String getSummary() {
        return summary;
    }
    
    public void setSummary(String theValue) {
        summary = theValue;
    }
    
    public String getCopyright() {
        return copyright;
    }
    
    public void setCopyright(String theValue) {
        copyright = theValue;
    }
    
    public String getUrl() {
        return url;
    }
    
    public void setUrl(String theValue) {
        url = theValue;
    }
    
    public String getDistribution() {
        return distribution;
    }
    
    public void setDistribution(String theValue) {
        distribution = theValue;
    }
    
    public String getVendor() {
        return vendor;
    }
    
    public void setVendor(String theValue) {
        vendor = theValue;
    }
    
    public String getGroup() {
        return group;
    }
    
    public void setGroup(String theValue) {
        group = theValue;
    }
    
    public String getPackager() {
        return packager;
    }
    
    /**
     * This is the last of the eleven properties, matching the end of RPMSpecBeanInfo's list, which
     * follows this field order.
     */
    public void setPackager(String theValue) {
        packager = theValue;
    }
}
