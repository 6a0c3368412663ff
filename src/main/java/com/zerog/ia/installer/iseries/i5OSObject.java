/*
 * Holds the settings of an install step that saves objects of one type from a source library and
 * restores them into a target library, kept as bean properties in project files. The static name
 * strings feed getSerializableProperties(), which i5OSObjectBeanInfo passes to its base class.
 * Each getter and setter pair only reads or writes its field, and canBeDisplayed() hides the step
 * when the feature set lacks IBM i support.
 */
package com.zerog.ia.installer.iseries;

import com.zerog.ia.installer.InstallPiece;

import unnamed.FeatureSet;
import unnamed.LocalizedStrings;

/**
 * Installs objects of a library of the IBM i: the objects of a type saved from the source
 * library (for the target release, with additional save parameters) and restored into the
 * target library (with additional restore parameters).
 */
public class i5OSObject extends InstallPiece implements OS400Action {
    /** Offered in the designer only in an edition with the IBM i features. */
    public static boolean canBeDisplayed() {
        return FeatureSet.isSupported(FeatureSet.ISERIES_FEATURE);
    }
    
    public static final String DISPLAY_NAME = LocalizedStrings.getString("Installer.iseries.i5OSObject.visualName");
    
    /**
     * Each string is spelled the same as the field and accessor pair it names (sourceLibrary,
     * getSourceLibrary, setSourceLibrary). getSerializableProperties() reads these fields on every
     * call.
     */
    public static String sourceLibraryProperty = "sourceLibrary";
    
    public static String sourceObjectsProperty = "sourceObjects";
    
    public static String objectTypeProperty = "objectType";
    
    public static String targetLibraryProperty = "targetLibrary";
    
    public static String targetReleaseProperty = "targetRelease";
    
    public static String additionalSaveParametersProperty = "additionalSaveParameters";
    
    public static String additionalRestoreParametersProperty = "additionalRestoreParameters";
    
    private String sourceLibrary = "";
    
    private String sourceObjects = "";
    
    /**
     * Defaults to the special value *ALL, and targetRelease to *CURRENT. The other text fields
     * start as empty strings rather than null.
     */
    private String objectType = "*ALL";
    
    private String targetLibrary = "";
    
    private String targetRelease = "*CURRENT";
    
    private String additionalSaveParameters = "";
    
    private String additionalRestoreParameters = "";
    
    public static String[] getSerializableProperties() {
        // A new array is built on each call, so a caller that changes it leaves the class
        // untouched. The order follows the field order above.
        return new String[] {sourceLibraryProperty, sourceObjectsProperty, objectTypeProperty, targetLibraryProperty,
                targetReleaseProperty, additionalSaveParametersProperty, additionalRestoreParametersProperty};
    }
    
    public String getSourceLibrary() { return sourceLibrary; }
    
    public void setSourceLibrary(String theValue) { sourceLibrary = theValue; }
    
    public String getSourceObjects() { return sourceObjects; }
    
    public void setSourceObjects(String theValue) { sourceObjects = theValue; }
    
    public String getObjectType() { return objectType; }
    
    public void setObjectType(String theValue) { objectType = theValue; }
    
    public String getTargetLibrary() { return targetLibrary; }
    
    public void setTargetLibrary(String theValue) { targetLibrary = theValue; }
    
    public String getTargetRelease() { return targetRelease; }
    
    public void setTargetRelease(String theValue) { targetRelease = theValue; }
    
    public String getAdditionalSaveParameters() { return additionalSaveParameters; }
    
    public void setAdditionalSaveParameters(String theValue) { additionalSaveParameters = theValue; }
    
    public String getAdditionalRestoreParameters() { return additionalRestoreParameters; }
    
    public void setAdditionalRestoreParameters(String theValue) { additionalRestoreParameters = theValue; }
}
