/*
 * Holds the settings of an install step that calls one program: its name, its library, the
 * parameters passed to it and the target release. They are kept as bean properties in project
 * files. The four constant names returned by getSerializableProperties() are what
 * i5OSProgramBeanInfo hands to its base class. Each accessor pair only reads or writes its field,
 * and canBeDisplayed() hides the step when the feature set lacks IBM i support.
 */
package com.zerog.ia.installer.iseries;

import com.zerog.ia.installer.InstallPiece;

import unnamed.FeatureSet;
import unnamed.LocalizedStrings;

/** Calls a program of the IBM i: its name and library, its parameter list and target release. */
public class i5OSProgram extends InstallPiece implements OS400Action {
    /** Offered in the designer only in an edition with the IBM i features. */
    public static boolean canBeDisplayed() {
        return FeatureSet.isSupported(FeatureSet.ISERIES_FEATURE);
    }
    
    public static final String DISPLAY_NAME = LocalizedStrings.getString("Installer.iseries.i5OSProgram.visualName");
    
    public static final String PGM_NAME_PROPERTY = "pgmName";
    
    public static final String PGM_LIB_PROPERTY = "pgmLib";
    
    public static final String PARM_LIST_PROPERTY = "parmList";
    
    public static final String TARGET_RELEASE_PROPERTY = "targetRelease";
    
    private String pgmName = "";
    
    private String pgmLib = "";
    
    private String parmList = "";
    
    /**
     * Starts as the special value *CURRENT, while the other three settings start as empty strings.
     */
    private String targetRelease = "*CURRENT";
    
    public static String[] getSerializableProperties() {
        return new String[] {PGM_NAME_PROPERTY, PGM_LIB_PROPERTY, PARM_LIST_PROPERTY, TARGET_RELEASE_PROPERTY};
    }
    
    public String getPgmName() { return pgmName; }
    
    public void setPgmName(String theValue) { pgmName = theValue; }
    
    public String getPgmLib() { return pgmLib; }
    
    public void setPgmLib(String theValue) { pgmLib = theValue; }
    
    public String getParmList() { return parmList; }
    
    public void setParmList(String theValue) { parmList = theValue; }
    
    public String getTargetRelease() { return targetRelease; }
    
    public void setTargetRelease(String theValue) { targetRelease = theValue; }
}
