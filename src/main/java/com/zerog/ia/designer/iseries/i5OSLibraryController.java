/*
 * Moves values between a library action and its editing view. populateView fills the source,
 * destination and target-release fields plus the extra save and restore parameters, and each
 * setter writes its text back upper-cased through the view's setAttribute. Only the source library
 * has an empty-state placeholder, which is shown in the warning color and cleared by
 * validateSourceLibrary.
 */
package com.zerog.ia.designer.iseries;

import com.zerog.ia.installer.iseries.i5OSLibrary;

import unnamed.ZeroGColors;

public class i5OSLibraryController {
    /**
     * setSourceLibrary compares against this, so the placeholder put in the field is never stored
     * as a library name.
     */
    public static String emptySourceLibraryMessage = "<Source library field cannot be empty>";
    private i5OSLibrary library;
    private i5OSLibraryView view;

    public i5OSLibraryController(i5OSLibrary library, i5OSLibraryView view) {
        this.library = library;
        this.view = view;
    }

    public void populateView() {
        if (this.library.getSourceLibrary().equals("")) {
            // show a placeholder in the warning color while no source library is set
            this.view.setSourceLibraryColor(ZeroGColors.getWarningColor());
            this.view.setSourceLibrary(emptySourceLibraryMessage);
        } else {
            this.view.setSourceLibrary(this.library.getSourceLibrary());
        }
        // The view calls this value the destination library, and setTargetLibrary is the matching
        // setter that writes it back.
        this.view.setDestinationLibrary(this.library.getTargetLibrary());
        this.view.setTargetRelease(this.library.getTargetRelease());
        this.view.setAdditionalSaveParameters(this.library.getAdditionalSaveParameters());
        this.view.setAdditionalRestoreParameters(this.library.getAdditionalRestoreParameters());
    }

    public void setSourceLibrary(String lib) {
        // The empty-field message shown in the field is not a value.
        if (lib.equals(emptySourceLibraryMessage)) {
            return;
        }
        // The whole name is upper-cased, so lib1 is stored as LIB1.
        this.view.setAttribute(this.library, i5OSLibrary.sourceLibraryProperty, null, lib.toUpperCase());
    }

    /**
     * Unlike the source library, an empty value here gets no placeholder and is passed on as
     * typed.
     */
    public void setTargetLibrary(String lib) {
        this.view.setAttribute(this.library, i5OSLibrary.targetLibraryProperty, null, lib.toUpperCase());
    }

    public void setTargetRelease(String release) {
        this.view.setAttribute(this.library, i5OSLibrary.targetReleaseProperty, null, release.toUpperCase());
    }

    public void setAdditionalSaveParameters(String parms) {
        this.view.setAttribute(this.library, i5OSLibrary.additionalSaveParametersProperty, null, parms.toUpperCase());
    }

    public void setAdditionalRestoreParameters(String parms) {
        this.view.setAttribute(this.library, i5OSLibrary.additionalRestoreParametersProperty, null, parms.toUpperCase());
    }

    public void validateSourceLibrary() {
        // Does nothing once a source library is set, so it never erases a real value from the
        // field.
        if (this.library.getSourceLibrary().equals("")) {
            // clear the placeholder and restore the normal text color
            this.view.setSourceLibrary("");
            this.view.setSourceLibraryColor(ZeroGColors.getTextColor());
        }
    }
}
