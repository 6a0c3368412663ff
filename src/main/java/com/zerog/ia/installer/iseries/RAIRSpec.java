package com.zerog.ia.installer.iseries;

import com.zerog.ia.script.AbstractScriptObject;

/**
 * Whether the product registers in the IBM i registered-application repository, and which
 * installed releases it replaces there (EQUAL_TO, HIGHER_THAN, HIGHER_THAN_OR_EQUAL_TO,
 * LOWER_THAN, LOWER_THAN_OR_EQUAL_TO).
 */
public class RAIRSpec extends AbstractScriptObject {
    private boolean enabled;
    
    private String whenToReg = "LOWER_THAN_OR_EQUAL_TO";
    
    public static String[] getSerializableProperties() {
        return new String[] {"enabled", "whenToReg"};
    }
    
    public boolean getEnabled() {
        return enabled;
    }
    
    public void setEnabled(boolean theEnabled) {
        enabled = theEnabled;
    }
    
    public String getWhenToReg() {
        return whenToReg;
    }
    
    public void setWhenToReg(String theWhen) {
        whenToReg = theWhen;
    }
}
