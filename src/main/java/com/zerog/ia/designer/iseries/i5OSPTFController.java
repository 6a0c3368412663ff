/*
 * Mediates between an i5OSPTF model and an i5OSPTFView. refreshView copies model values into the
 * view and shows a message in the error colour in place of an empty PTF ID or product ID. The set
 * methods send edited text back through view.updateField in upper case, skipping those messages.
 * The clear methods blank a message field and restore its normal colour.
 */
package com.zerog.ia.designer.iseries;

import com.zerog.ia.installer.iseries.i5OSPTF;

import unnamed.DesignerColors;
import unnamed.Localizer;

public class i5OSPTFController {

    /**
     * Localized once at class load, and compared against incoming field text in setPtfId and
     * setProductId.
     */
    public static String ptfEmptyError =
	Localizer.getString("Designer.Dashboard.iseries.I5OSPTFView.PTFEmptyError");
    public static String productIdEmptyError =
	Localizer.getString("Designer.Dashboard.iseries.I5OSPTFView.productIdEmptyError");

    private i5OSPTF ptf;
    private i5OSPTFView view;


    public i5OSPTFController(i5OSPTF ptf, i5OSPTFView view) {
        this.ptf = ptf;
        this.view = view;
    }

    /**
     * Empty model values must be "" rather than null, since equals is called on them. Only the
     * error branch sets a foreground colour; the normal colour comes back through the clear
     * methods.
     */
    public void refreshView() {
        if (ptf.getPtfID().equals("")) {
            view.setPtfIdForeground(DesignerColors.getErrorColor());
            view.setPtfId(ptfEmptyError);
        } else {
            view.setPtfId(ptf.getPtfID());
        }

        if (ptf.getProductId().equals("")) {
            view.setProductIdForeground(DesignerColors.getErrorColor());
            view.setProductId(productIdEmptyError);
        } else {
            view.setProductId(ptf.getProductId());
        }

        view.setDelayApply(ptf.getDelayApply());
        view.setReleaseLevel(ptf.getReleaseLvl());
        view.setTargetRelease(ptf.getTargetRelease());
    }

    public void setProductId(String productId) {
        // The empty-field message shown in the field is not a value.
        if (productId.equals(productIdEmptyError)) {
            return;
        }
        // The old value is passed as null and the new value is upper-cased, so typing ab12 stores
        // AB12.
        view.updateField(ptf, i5OSPTF.PRODUCT_ID_PROPERTY, null, productId.toUpperCase());
    }

    public void setPtfId(String ptfId) {
        // The empty-field message shown in the field is not a value.
        if (ptfId.equals(ptfEmptyError)) {
            return;
        }
        view.updateField(ptf, i5OSPTF.PTF_ID_PROPERTY, null, ptfId.toUpperCase());
    }

    public void setTargetRelease(String targetRelease) {
        view.updateField(ptf, i5OSPTF.TARGET_RELEASE_PROPERTY, null, targetRelease.toUpperCase());
    }

    public void setDelayApply(String delayApply) {
        view.updateField(ptf, i5OSPTF.DELAY_APPLY_PROPERTY, null, delayApply.toUpperCase());
    }

    public void setReleaseLevel(String releaseLevel) {
        view.updateField(ptf, i5OSPTF.RELEASE_LEVEL_PROPERTY, null, releaseLevel.toUpperCase());
    }

    /**
     * Acts only while the model ID is still empty, so a field holding a real ID is left as it is.
     */
    public void clearPtfIdError() {
        if (ptf.getPtfID().equals("")) {
            view.setPtfId("");
            view.setPtfIdForeground(DesignerColors.getNormalColor());
        }
    }

    public void clearProductIdError() {
        if (ptf.getProductId().equals("")) {
            view.setProductId("");
            view.setProductIdForeground(DesignerColors.getNormalColor());
        }
    }

}
