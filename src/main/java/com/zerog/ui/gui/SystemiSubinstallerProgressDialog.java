package com.zerog.ui.gui;

import com.zerog.ia.installer.events.iseries.SystemiMMProgressListener;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

/**
 * Shows a merge module installing on the IBM i: a text, a bar and Cancel, which cancels the
 * subinstaller. It follows what the module asks (wait or not) as the subinstaller does.
 */
public class SystemiSubinstallerProgressDialog extends JDialog implements SystemiMMProgressListener {
    private final JLabel text = new JLabel();
    
    private final JProgressBar bar = new JProgressBar(0, 100);
    
    private final JButton cancel = new JButton("Cancel");
    
    public SystemiSubinstallerProgressDialog(Frame theOwner, String theTitle, String theText, SystemiMMProgressListener theSubinstaller) {
        // Not modal, so the install goes on while the dialog shows.
        super(theOwner, theTitle, false);
        text.setText(theText);
        text.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        getContentPane().add(text, BorderLayout.NORTH);
        getContentPane().add(bar, BorderLayout.CENTER);
        getContentPane().add(cancel, BorderLayout.SOUTH);
        // Cancel goes to the subinstaller passed in; this dialog's own cancelSubinstaller only
        // disables the button once it is told.
        cancel.addActionListener(e -> theSubinstaller.cancelSubinstaller());
        pack();
        setLocationRelativeTo(theOwner);
    }
    
    public void setProgressText(String theText) {
        text.setText(theText);
    }
    
    public void incrementValue(int theAmount) {
        // Capped at the maximum of 100: at 90, adding 20 gives 100.
        bar.setValue(Math.min(bar.getMaximum(), bar.getValue() + theAmount));
    }
    
    /** While the module waits for the user, the bar shows work without an end. */
    public void enableWait() {
        // These methods change Swing components, so call them on the event dispatch thread.
        bar.setIndeterminate(true);
    }
    
    public void disableWait() {
        // The bar shows its old value again, kept unchanged while it was indeterminate.
        bar.setIndeterminate(false);
    }
    
    /** The module was cancelled: nothing is left to cancel. */
    public void cancelSubinstaller() {
        // Only the button changes; the dialog stays open.
        cancel.setEnabled(false);
    }
}
