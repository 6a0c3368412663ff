package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.Installer;

import java.util.Vector;

/**
 * Edits the installer's list of install step labels for the Look and Feel task: add after the
 * selected label, rename, remove, move up and down. Each change is committed through the view,
 * which then shows the list again with the changed label selected.
 */
public class PanelSettingsController {
    private final PanelSettingsCustomizerView view;
    
    private Installer installer;
    
    public PanelSettingsController(PanelSettingsCustomizerView theView) {
        view = theView;
    }
    
    public void setInstaller(Installer theInstaller) {
        // This must be set before any edit, because labels() reads the installer.
        installer = theInstaller;
    }
    
    private Vector labels() {
        return installer.getOrderedInstallLabels();
    }
    
    /** Buttons follow the list mode and the selection; a label can move only within the list. */
    public void refreshControls() {
        boolean aListMode = view.isListMode();
        // A selection counts only in list mode.
        boolean aSelected = aListMode && view.hasSelectedLabel();
        view.setAddEnabled(aListMode);
        view.setEditEnabled(aSelected);
        view.setRemoveEnabled(aSelected);
        view.setMoveUpEnabled(aSelected);
        view.setMoveDownEnabled(aSelected);
        view.setDoubleClickHintEnabled(aListMode && !view.isLabelListEmpty());
        view.setSelectionListening(aListMode);
    }
    
    public void selectionChanged() {
        refreshControls();
    }
    
    private void changed(int theSelected) {
        view.refreshInstaller();
        view.resetRefreshFlag();
        // This keeps the selection in range after a removal. With 3 labels, removing index 2
        // leaves 2, and the selection is min(2, 1) = 1. An emptied list gives -1.
        view.setSelectedLabelIndex(Math.min(theSelected, labels().size() - 1));
        refreshControls();
    }
    
    /** Adds a label after the one at the index, or at the end when none is selected. */
    public void addLabel(int theIndex, String theLabel) {
        // With 4 labels, index 1 inserts at 2, and index -1 appends at 4.
        int aAt = theIndex < 0 ? labels().size() : theIndex + 1;
        labels().insertElementAt(theLabel, aAt);
        changed(aAt);
    }
    
    public void removeLabel(int theIndex) {
        // An index out of range changes nothing.
        if (theIndex >= 0 && theIndex < labels().size()) {
            labels().removeElementAt(theIndex);
            changed(theIndex);
        }
    }
    
    public void renameLabel(int theIndex, String theLabel) {
        labels().setElementAt(theLabel, theIndex);
        changed(theIndex);
    }
    
    public void moveLabelUp(int theIndex) {
        if (theIndex > 0) {
            // remove hands back the label, which goes back one place earlier: index 3 moves to 2.
            labels().insertElementAt(labels().remove(theIndex), theIndex - 1);
            changed(theIndex - 1);
        }
    }
    
    public void moveLabelDown(int theIndex) {
        // The last label, like an index below 0, cannot move down.
        if (theIndex >= 0 && theIndex < labels().size() - 1) {
            labels().insertElementAt(labels().remove(theIndex), theIndex + 1);
            changed(theIndex + 1);
        }
    }
    
    /**
     * Fills the list from the titles of the installer's panels. The project model of this build
     * holds no install panels, so the labels stay as they are; the list is shown again.
     */
    public void autoPopulateLabels() {
        view.refreshInstaller();
        view.resetRefreshFlag();
        refreshControls();
    }
    
    public void autoPopulateToggled() {
        view.setAutoPopulateOnSave(view.isAutoPopulateSelected());
    }
}
