package com.zerog.ia.api.priv;

import java.awt.Component;

/** An installer panel as the designer previews it. */
public interface ZGInstallPanelProxy {
    /**
     * Returns the component the designer shows as the preview.
     */
    Component getPanel();
}
