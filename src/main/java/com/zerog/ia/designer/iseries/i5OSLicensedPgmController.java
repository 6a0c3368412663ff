/*
 * Connects an i5OSLicensedPgm action to an i5OSLicensedPgmView. populateView copies every stored
 * value into the view, and shows a hint message in hint colour when the product ID is empty. The
 * other setters take edited text, upper-case it, and pass it to view.setProperty together with the
 * action, a property key and null as the third argument. clearEmptyProductId removes the hint when
 * the field is entered, and setProductId refuses the hint text so that it never becomes the stored
 * ID.
 */
package com.zerog.ia.designer.iseries;

import com.zerog.ia.installer.iseries.i5OSLicensedPgm;

import unnamed.ZeroGColors;

public class i5OSLicensedPgmController
{
    private i5OSLicensedPgm product;
    private i5OSLicensedPgmView view;

    /**
     * Placeholder shown in an empty product ID field. setProductId compares incoming text against
     * it.
     */
    public static String emptyProductIdMessage = "<Product ID cannot be empty>";

    public i5OSLicensedPgmController(i5OSLicensedPgm product, i5OSLicensedPgmView view)
    {
        this.product = product;
        this.view = view;
    }

    public void populateView()
    {
        // For an empty stored ID the hint is shown instead. The colour is set before the text, so
        // the hint appears in hint colour.
        if(this.product.getProductID().equals(""))
        {
            this.view.setTextColor(ZeroGColors.getHintTextColor());
            this.view.setProductId(emptyProductIdMessage);
        }
        else
        {
            this.view.setProductId(product.getProductID());
        }

        // The remaining values are copied exactly as stored, without upper-casing.
        this.view.setLanguage(this.product.getLanguage());
        this.view.setReleaseLevel(this.product.getReleaseLvl());
        this.view.setObjectType(this.product.getObjtype());
        this.view.setOption(this.product.getOption());
        this.view.setTargetRelease(this.product.getTargetRelease());
        this.view.setAdditionalSaveParameters(this.product.getAdditionalSaveParameters());
        this.view.setAdditionalRestoreParameters(this.product.getAdditionalRestoreParameters());
        this.view.setResaveEachBuild(this.product.getResaveEachBuildString());
    }

    public void setLanguage(String language)
    {
        // Upper-cases before storing, so en becomes EN. A null argument throws
        // NullPointerException, as in every setter here.
        this.view.setProperty(this.product, i5OSLicensedPgm.languageProperty, null, language.toUpperCase());
    }

    public void setProductId(String productId)
    {
        // The empty-field message shown in the field is not a value.
        if (productId.equals(emptyProductIdMessage)) {
            return;
        }
        // Typing abc stores ABC, and an emptied field stores an empty string.
        this.view.setProperty(this.product, i5OSLicensedPgm.productIdProperty, null, productId.toUpperCase());
    }

    public void setReleaseLevel(String releaseLevel)
    {
        this.view.setProperty(this.product, i5OSLicensedPgm.releaseLevelProperty, null, releaseLevel.toUpperCase());
    }

    public void setObjectType(String objectType)
    {
        this.view.setProperty(this.product, i5OSLicensedPgm.objectTypeProperty, null, objectType.toUpperCase());
    }

    public void setTargetRelease(String targetRelease)
    {
        this.view.setProperty(this.product, i5OSLicensedPgm.targetReleaseProperty, null, targetRelease.toUpperCase());
    }

    public void setAdditionalSaveParameters(String additionalSaveParams)
    {
        this.view.setProperty(this.product, i5OSLicensedPgm.additionalSaveParametersProperty, null, additionalSaveParams.toUpperCase());
    }

    public void setAdditionalRestoreParameters(String additionalRestoreParams)
    {
        this.view.setProperty(this.product, i5OSLicensedPgm.additionalRestoreParametersProperty, null, additionalRestoreParams.toUpperCase());
    }

    public void setOption(String option)
    {
        this.view.setProperty(this.product, i5OSLicensedPgm.optionProperty, null, option.toUpperCase());
    }

    public void setResaveEachBuild(String reSaveEachBuild)
    {
        // Receives the dashboard's yes or no caption and stores it upper-cased. The dashboard
        // matches it back with equalsIgnoreCase.
        this.view.setProperty(this.product, i5OSLicensedPgm.resaveEachBuildProperty, null, reSaveEachBuild.toUpperCase());
    }

    public void clearEmptyProductId()
    {
        // Acts only while the stored ID is empty, so entering the field never wipes a real ID.
        if(this.product.getProductID().equals(""))
        {
            // If this change is forwarded to setProductId, it stores an empty string, which leaves
            // the value as it was. The normal colour is then restored.
            this.view.setProductId("");
            this.view.setTextColor(ZeroGColors.getTextColor());
        }
    }
}
