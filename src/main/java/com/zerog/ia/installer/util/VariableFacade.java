package com.zerog.ia.installer.util;

/**
 * The project's variables at design time: the path variables of ZGPathManager.
 */
public class VariableFacade {
    private static final VariableFacade instance = new VariableFacade();
    
    public static VariableFacade getInstance() {
        return instance;
    }
    
    public String substitute(String theText) {
        return ZGPathManager.getInstance().getSubstitutedFilePath(theText);
    }
}
