package com.zerog.ia.api.pub;

import javax.swing.JPanel;

/**
 * A wizard panel: setupUI builds it (possibly more than once), panelIsDisplayed runs each time it
 * shows, okToContinue false keeps the wizard on it.
 */
public abstract class CustomCodePanel extends JPanel {
    /**
     * May run more than once, so it should clear the components it added before.
     */
    public abstract boolean setupUI(CustomCodePanelProxy proxy);

    public void panelIsDisplayed() {
    }

    /**
     * By default the wizard moves on; return false to stay on the panel.
     */
    public boolean okToContinue() {
        return true;
    }

    public boolean okToGoPrevious() {
        return true;
    }

    /** The name the runtime gives the panel (Component.setName). */
    public String getTitle() {
        return getName();
    }

    public String getAccessibleDescription() {
        // Falls back on the title.
        return getTitle();
    }
}
