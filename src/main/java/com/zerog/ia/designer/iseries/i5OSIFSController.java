package com.zerog.ia.designer.iseries;

import com.zerog.ia.installer.iseries.i5OSIFS;

import unnamed.ZeroGColors;

/**
 * Controller between an i5OSIFS action and its view; it handles the IFS directory and subtree
 * values.
 */
public class i5OSIFSController {
    private i5OSIFS ifs;
    private i5OSIFSView view;
    public static String emptyIfsNameMessage = "<IFS name cannot be empty>";

    public i5OSIFSController(i5OSIFS ifs, i5OSIFSView view) {
        this.ifs = ifs;
        this.view = view;
    }

    public void populateView() {
        // An empty stored directory is shown as a warning-colored placeholder instead of a blank
        // field.
        if (this.ifs.getIFSDirectory().equals("")) {
            // show a placeholder in the warning color while no directory is set
            this.view.setIfsDirectoryColor(ZeroGColors.getWarningColor());
            this.view.setIfsDirectory(emptyIfsNameMessage);
        } else {
            this.view.setIfsDirectory(this.ifs.getIFSDirectory());
        }
        this.view.setSubtree(this.ifs.getSubtree());
    }

    public void setIfsDirectory(String directory) {
        // The empty-field message shown in the field is not a value.
        if (directory.equals(emptyIfsNameMessage)) {
            return;
        }
        // Values are stored upper-cased, so "/tmp/x" is stored as "/TMP/X".
        this.view.setAttribute(this.ifs, i5OSIFS.ifsDirectoryProperty, null, directory.toUpperCase());
    }

    public void setSubtree(String subtree) {
        this.view.setAttribute(this.ifs, i5OSIFS.subtreeProperty, null, subtree.toUpperCase());
    }

    /**
     * Called when the directory field gains focus, so a placeholder is never kept as the typed
     * value.
     */
    public void validateIfsDirectory() {
        if (this.ifs.getIFSDirectory().equals("")) {
            // clear the placeholder and restore the normal text color
            this.view.setIfsDirectory("");
            this.view.setIfsDirectoryColor(ZeroGColors.getTextColor());
        }
    }
}
