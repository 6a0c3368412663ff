/*
 * Reads and writes the user's registration details through the shared Preferences instance, where
 * each field is one string preference. Every accessor goes through get or set, which add the
 * designer.registration. prefix: getCity reads designer.registration.city. save passes the call on
 * to the preferences.
 */
package com.zerog.ia.installer.util;

/** The user's details for registration, kept in the designer's preferences (designer.registration.*). */
public class RegistrationInfo {
    private final Preferences preferences = Preferences.getInstance();
    
    private String get(String theKey) {
        // Passes "" as the default value, so a field that has never been set is meant to read as
        // "" rather than null.
        return preferences.getString("designer.registration." + theKey, "");
    }
    
    private void set(String theKey, String theValue) {
        preferences.setString("designer.registration." + theKey, theValue);
    }
    
    public String getFirstName() { return get("firstName"); }
    
    public void setFirstName(String theValue) { set("firstName", theValue); }
    
    public String getLastName() { return get("lastName"); }
    
    public void setLastName(String theValue) { set("lastName", theValue); }
    
    public String getCompanyName() { return get("companyName"); }
    
    public void setCompanyName(String theValue) { set("companyName", theValue); }
    
    public String getAddress0() { return get("address0"); }
    
    public void setAddress0(String theValue) { set("address0", theValue); }
    
    public String getAddress1() { return get("address1"); }
    
    public void setAddress1(String theValue) { set("address1", theValue); }
    
    public String getCity() { return get("city"); }
    
    public void setCity(String theValue) { set("city", theValue); }
    
    public String getState() { return get("state"); }
    
    public void setState(String theValue) { set("state", theValue); }
    
    public String getZipCode() { return get("zipCode"); }
    
    public void setZipCode(String theValue) { set("zipCode", theValue); }
    
    public String getCountry() { return get("country"); }
    
    public void setCountry(String theValue) { set("country", theValue); }
    
    public String getPhone() { return get("phone"); }
    
    public void setPhone(String theValue) { set("phone", theValue); }
    
    /**
     * The key is "email" in lower case, even though the method is named getEMail.
     */
    public String getEMail() { return get("email"); }
    
    public void setEMail(String theValue) { set("email", theValue); }
    
    /**
     * This class has no save logic of its own; it calls the preferences' save.
     */
    public void save() {
        preferences.save();
    }
}
