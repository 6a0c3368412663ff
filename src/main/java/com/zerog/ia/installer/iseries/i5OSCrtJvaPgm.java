package com.zerog.ia.installer.iseries;

import com.zerog.ia.installer.InstallPiece;

import unnamed.FeatureSet;
import unnamed.LocalizedStrings;

/** Creates the Java programs of the IBM i for the class files of a folder, at an optimization level. */
public class i5OSCrtJvaPgm extends InstallPiece implements OS400Action {
    /** Offered in the designer only in an edition with the IBM i features. */
    public static boolean canBeDisplayed() {
        return FeatureSet.isSupported(FeatureSet.ISERIES_FEATURE);
    }
    
    public static final String visualName = LocalizedStrings.getString("Installer.iseries.i5OSCrtJvaPgm.visualName");
    
    public static final String DISPLAY_NAME = visualName;
    
    /**
     * These strings are the saved property names; each must match a getter and setter below, so
     * userDir needs getUserDir and setUserDir.
     */
    public static String userDirProperty = "userDir";
    
    public static String optimizationLevelProperty = "optimizationLevel";
    
    private String userDir = "";
    
    /**
     * Kept as text with a default of "10"; the setters store any string unchecked.
     */
    private String optimizationLevel = "10";
    
    public static String[] getSerializableProperties() {
        return new String[] {userDirProperty, optimizationLevelProperty};
    }
    
    public String getUserDir() { return userDir; }
    
    public void setUserDir(String theValue) { userDir = theValue; }
    
    public String getOptimizationLevel() { return optimizationLevel; }
    
    public void setOptimizationLevel(String theValue) { optimizationLevel = theValue; }
}
