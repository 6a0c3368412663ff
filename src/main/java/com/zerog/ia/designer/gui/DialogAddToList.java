/*
 * A modal dialog with a prompt, one text field, and Cancel and OK buttons; being modal,
 * setVisible(true) returns only after a button hides it, so callers read getText then.
 */
package com.zerog.ia.designer.gui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import unnamed.LocaleStrings;

/** Asks for one entry of a list; getText is the entry, or null when cancelled. */
public class DialogAddToList extends JDialog {
    private final JTextField field = new JTextField(30);
    
    /**
     * Stays null until OK is pressed, so Cancel or closing the window yields null, while OK on an
     * empty field yields an empty string.
     */
    private String text;
    
    public DialogAddToList(Frame theOwner, String theTitle, String thePrompt) {
        super(theOwner, theTitle, true);
        JPanel aButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton aCancel = new JButton(LocaleStrings.get("Designer.Customizer.cancel"));
        aCancel.addActionListener(e -> setVisible(false));
        JButton aOk = new JButton(LocaleStrings.get("Designer.Customizer.ok"));
        aOk.addActionListener(e -> {
            text = field.getText();
            setVisible(false);
        });
        aButtons.add(aCancel);
        aButtons.add(aOk);
        // Enter in the field presses OK.
        getRootPane().setDefaultButton(aOk);
        getContentPane().add(new JLabel(thePrompt), BorderLayout.NORTH);
        getContentPane().add(field, BorderLayout.CENTER);
        getContentPane().add(aButtons, BorderLayout.SOUTH);
        // The size must be known before centering on the owner.
        pack();
        setLocationRelativeTo(theOwner);
    }
    
    public void setTextField(String theText) {
        field.setText(theText);
    }
    
    public String getText() {
        return text;
    }
}
