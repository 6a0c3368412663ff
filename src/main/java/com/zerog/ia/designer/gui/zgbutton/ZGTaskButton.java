package com.zerog.ia.designer.gui.zgbutton;

import javax.swing.JToggleButton;

/**
 * A button of the project window's task column; it names the task customizer it shows.
 */
public class ZGTaskButton extends JToggleButton {
    /**
     * The customizer class name is stored as given; this button does not check it.
     */
    private final String customizerClassName;
    
    public ZGTaskButton(String theLabel, String theCustomizerClassName) {
        super(theLabel);
        customizerClassName = theCustomizerClassName;
    }
    
    public String getCustomizerClassName() {
        return customizerClassName;
    }
}
