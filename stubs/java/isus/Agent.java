package isus;

import java.util.HashMap;
import java.util.Map;

/**
 * STAND-IN for the update service's agent, an outside update client and server that cannot be had
 * here. It keeps the properties it is given, is never connected, has no messages, and drops the
 * transactions, profile values and registrations it is sent.
 */
public class Agent {
    private final Map<String, String> properties = new HashMap<String, String>();
    
    public boolean IsConnected(String theProduct) {
        return false;
    }
    
    public String getProperty(String theProduct, String theName) {
        String aValue = properties.get(theProduct + "/" + theName);
        return aValue != null ? aValue : "";
    }
    
    public void setProperty(String theProduct, String theName, String theValue) {
        properties.put(theProduct + "/" + theName, theValue);
    }
    
    public void setMsgCategoryFilter(String[] theCategories) {
    }
    
    public IMessages GetMessages(String theProduct) {
        return new IMessages();
    }
    
    public void DisplayMessages(String theProduct) {
    }
    
    public void uploadTransactionLog(String theProduct) {
    }
    
    public void synchProfiles(String theProduct) {
    }
    
    public void logTransaction(String theProduct, String theType, String theId, Integer theValue, String theComment) {
    }
    
    public void profileSetValue(String theProduct, String theName, String theValue, String theCategory) {
    }
    
    public void Register(String theProduct, String theVersion, String theLanguage) {
    }
}
