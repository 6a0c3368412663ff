package com.zerog.ia.installer.util;

import java.util.HashMap;
import java.util.Map;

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
    
    public String substitute(String theText) {
        return proxy.substitute(ZGPathManager.getInstance().getSubstitutedFilePath(theText));
    }
    
    public Object getVariable(String theName) {
        return proxy.getVariable(theName);
    }
    
    public Object setVariable(String theName, Object theValue) {
        return proxy.setVariable(theName, theValue);
    }
}
