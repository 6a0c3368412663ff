/*
 * Holds the settings of an IBM i licensed-program action as string properties. Most start at a
 * special value such as *PRIMARY, *ONLY, *ALL, *BASE or *CURRENT; the product ID, the extra
 * parameters and the resave choice start empty. Public static name fields spell each property as
 * its accessors do, for example releaseLvl for getReleaseLvl and productID for getProductID.
 * getSerializableProperties joins those names into one list.
 */
package com.zerog.ia.installer.iseries;

import com.zerog.ia.installer.InstallPiece;

import unnamed.FeatureSet;
import unnamed.LocalizedStrings;

/**
 * Installs a licensed program on the IBM i: the product (its option, language, release level and
 * object type) saved for the target release, with additional save and restore parameters, and
 * whether it is saved again at each build.
 */
public class i5OSLicensedPgm extends InstallPiece implements OS400Action {
    /** Offered in the designer only in an edition with the IBM i features. */
    public static boolean canBeDisplayed() {
        return FeatureSet.isSupported(FeatureSet.ISERIES_FEATURE);
    }
    
    /**
     * Looked up once when the class loads; DISPLAY_NAME shares the same string.
     */
    public static final String visualName = LocalizedStrings.getString("Installer.iseries.i5OSLicensedPgm.visualName");
    
    public static final String DISPLAY_NAME = visualName;
    
    /**
     * These name fields are public and not final, so assigning one changes what
     * getSerializableProperties returns from then on, for every instance.
     */
    public static String productIdProperty = "productID";
    
    public static String languageProperty = "language";
    
    public static String releaseLevelProperty = "releaseLvl";
    
    public static String objectTypeProperty = "objtype";
    
    public static String optionProperty = "option";
    
    public static String targetReleaseProperty = "targetRelease";
    
    public static String additionalSaveParametersProperty = "additionalSaveParameters";
    
    public static String additionalRestoreParametersProperty = "additionalRestoreParameters";
    
    /**
     * Names the string form of the resave choice, not a boolean property.
     */
    public static String resaveEachBuildProperty = "resaveEachBuildString";
    
    private String productID = "";
    
    private String language = "*PRIMARY";
    
    private String releaseLvl = "*ONLY";
    
    private String objtype = "*ALL";
    
    private String option = "*BASE";
    
    /**
     * Kept per action, apart from the static release that LodrunSpec holds for all projects.
     */
    private String targetRelease = "*CURRENT";
    
    private String additionalSaveParameters = "";
    
    private String additionalRestoreParameters = "";
    
    private String resaveEachBuildString = "";
    
    /**
     * Builds a new array on each call from the current name fields, in a fixed order: product,
     * language, release level, object type, option, target release, save and restore parameters,
     * then the resave choice.
     */
    public static String[] getSerializableProperties() {
        return new String[] {productIdProperty, languageProperty, releaseLevelProperty, objectTypeProperty, optionProperty,
                targetReleaseProperty, additionalSaveParametersProperty, additionalRestoreParametersProperty,
                resaveEachBuildProperty};
    }
    
    public String getProductID() { return productID; }
    
    public void setProductID(String theValue) { productID = theValue; }
    
    public String getLanguage() { return language; }
    
    public void setLanguage(String theValue) { language = theValue; }
    
    public String getReleaseLvl() { return releaseLvl; }
    
    public void setReleaseLvl(String theValue) { releaseLvl = theValue; }
    
    public String getObjtype() { return objtype; }
    
    public void setObjtype(String theValue) { objtype = theValue; }
    
    public String getOption() { return option; }
    
    public void setOption(String theValue) { option = theValue; }
    
    public String getTargetRelease() { return targetRelease; }
    
    public void setTargetRelease(String theValue) { targetRelease = theValue; }
    
    public String getAdditionalSaveParameters() { return additionalSaveParameters; }
    
    public void setAdditionalSaveParameters(String theValue) { additionalSaveParameters = theValue; }
    
    public String getAdditionalRestoreParameters() { return additionalRestoreParameters; }
    
    public void setAdditionalRestoreParameters(String theValue) { additionalRestoreParameters = theValue; }
    
    /** The yes or no label the editor's choice shows. */
    public String getResaveEachBuildString() { return resaveEachBuildString; }
    
    /**
     * Any string is accepted; nothing here checks it against the editor's yes or no labels.
     */
    public void setResaveEachBuildString(String theValue) { resaveEachBuildString = theValue; }
}
