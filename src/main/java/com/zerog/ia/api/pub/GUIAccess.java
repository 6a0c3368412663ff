package com.zerog.ia.api.pub;

import java.awt.Frame;

/**
 * The wizard window, handed to panels through getService(GUIAccess.class).
 */
public interface GUIAccess {
    void setNextButtonEnabled(boolean enabled);

    void setExitButtonEnabled(boolean enabled);

    /**
     * The wizard's frame, usable as the owner of dialogs such as ZGStandardDialog.
     */
    Frame getFrame();
}
