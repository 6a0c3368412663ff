package com.zerog.ia.designer.iseries;

import java.awt.Color;

/**
 * Setters the command controller calls to fill the dashboard, plus setAttribute for writing edits
 * back to the action.
 */
public interface i5OSCommandView {
    public void setCommandName(String commandName);
    public void setCommandParms(String commandParms);
    public void setAdditionalText(String additionalText);
    public void setCommandNameColor(Color color);
    /**
     * The one call that carries an edit back: the edited object, its key, and the old and new
     * values.
     */
    public void setAttribute(Object object, String key, Object oldValue, Object newValue);
}
