/*
 * Defines the calls i5OSLicensedPgmController makes on its view: a text setter per field,
 * setResaveEachBuild for the yes/no choice, setProperty to store edited values, and setTextColor
 * for the product ID hint.
 */
package com.zerog.ia.designer.iseries;

import java.awt.Color;

public interface i5OSLicensedPgmView
{
    public void setProductId(String productId);
    public void setResaveEachBuild(String resaveEachBuild);
    public void setLanguage(String language);
    public void setOption(String option);
    public void setObjectType(String objectType);
    public void setAdditionalRestoreParameters(String additionalRestoreParameters);
    public void setAdditionalSaveParameters(String additionalSaveParameters);
    public void setReleaseLevel(String releaseLevel);
    public void setTargetRelease(String targetRelease);
    /**
     * The controller passes the action, a property key, null and the upper-cased text.
     */
    public void setProperty(Object object, String key, Object value, Object value2);
    public void setTextColor(Color textColor);
}
