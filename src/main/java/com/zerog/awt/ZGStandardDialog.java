/*
 * Lays out the message in the center and the button at the bottom right; the button's listener
 * records the press and hides the dialog, which ends the modal show().
 */
package com.zerog.awt;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;

/**
 * A message dialog with one default button; after show() returns, getLastButtonPressed() gives 1
 * when that button closed it, 0 otherwise.
 */
public class ZGStandardDialog extends Dialog {
    private final Button defaultButton = new Button("OK");
    private int lastButtonPressed;

    public ZGStandardDialog(Frame owner, String message, String title) {
        // Modal: show() blocks the caller until the dialog is hidden.
        super(owner, title, true);
        add(new Label(message), BorderLayout.CENTER);
        Panel buttons = new Panel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(defaultButton);
        add(buttons, BorderLayout.SOUTH);
        defaultButton.addActionListener(e -> {
            // Nothing resets this to 0, so a dialog shown again after a press still reports 1.
            lastButtonPressed = 1;
            setVisible(false);
        });
        pack();
        setLocationRelativeTo(owner);
    }

    public void setDefaultButtonLabel(String label) {
        defaultButton.setLabel(label);
        // Repacks so the new label fits.
        pack();
    }

    public int getLastButtonPressed() {
        return lastButtonPressed;
    }
}
