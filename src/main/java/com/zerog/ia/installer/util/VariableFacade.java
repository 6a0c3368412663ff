package com.zerog.ia.installer.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import com.zerog.ia.api.pub.InstallerProxy;

/**
 * The installer's one variable store; every InstallerProxy made for an Installer shares it. Text
 * is substituted with the designer's path variables (ZGPathManager) first, then with these.
 */
public class VariableFacade {
    private static final VariableFacade instance = new VariableFacade();
    
    final Map<String, Object> variables = new HashMap<String, Object>();
    
    private final InstallerProxy proxy = new InstallerProxy(variables, new HashMap<Class<?>, Object>());
    
    public static VariableFacade getInstance() {
        return instance;
    }
    
    public Map<String, Object> getVariables() {
        return variables;
    }
    
    /** The text with the path variables and then these substituted; null gives null. */
    public String substitute(String theText) {
        if (theText == null) {
            return null;
        }
        // Path variables go first, so $IA_HOME$ and $USER_HOME$ become the designer's paths before
        // installer variables of those names are looked up.
        return proxy.substitute(ZGPathManager.getInstance().getSubstitutedFilePath(theText));
    }
    
    public Object getVariable(String theName) {
        return proxy.getVariable(theName);
    }
    
    public Object setVariable(String theName, Object theValue) {
        return proxy.setVariable(theName, theValue);
    }
    
    public Enumeration getVariableNames() {
        // A copy of the names, so setting variables while the enumeration is walked doesn't
        // disturb it.
        return Collections.enumeration(new ArrayList<String>(variables.keySet()));
    }
    
    /** The name without the $ signs around it: "$A$" gives "A". */
    public static String stripDelimiters(String theName) {
        // Only one $ at each end is removed: "$$A$$" gives "$A$", "A" stays "A"; a null name
        // throws NullPointerException.
        return theName.replaceAll("^\\$|\\$$", "");
    }
    
    /** Copies every variable with its value as text into the properties. */
    public void storeVariables(Properties theProperties) {
        for (Map.Entry<String, Object> aVariable : variables.entrySet()) {
            // Null values are skipped because Properties cannot hold null; an entry of the same
            // name already in theProperties is overwritten.
            if (aVariable.getValue() != null) {
                theProperties.put(aVariable.getKey(), aVariable.getValue().toString());
            }
        }
    }
}
