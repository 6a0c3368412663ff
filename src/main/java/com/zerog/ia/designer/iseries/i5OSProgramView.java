package com.zerog.ia.designer.iseries;

import java.awt.Color;

/**
 * Setters the program controller calls to fill the dashboard, plus updateField for writing edits
 * back to the action.
 */
public interface i5OSProgramView {
    public void setPgmName(String pgmName);
    public void setPgmLib(String pgmLib);
    public void setParmList(String parmList);
    public void setTargetRelease(String targetRelease);
    /**
     * Only the name and library fields can be recoloured.
     */
    public void setPgmNameForeground(Color color);
    public void setPgmLibForeground(Color color);
    /**
     * The one call that goes from the controller back to the action, with the key and the old and
     * new values.
     */
    public void updateField(Object object, String key, Object oldValue, Object newValue);
}
