package com.zerog.ia.designer.update;

import java.awt.BorderLayout;
import java.awt.GraphicsEnvironment;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import unnamed.ZeroGResources;

/**
 * The window of an update: status, progress, details, and a button that cancels the running
 * synchronization and closes the window once it is done. Without a display (a headless VM) there
 * is no window: the driver prints its statuses.
 */
public class UpdateProgressUI {
    private final JDialog window;
    
    private final JLabel status = new JLabel(" ");
    
    /**
     * JProgressBar keeps values in the 0 to 100 range: larger values show as 100 and negative ones
     * as 0.
     */
    private final JProgressBar progress = new JProgressBar(0, 100);
    
    private final JTextArea details = new JTextArea(10, 50);
    
    private final JButton button = new JButton(ZeroGResources.getString("Designer.Customizer.cancel"));
    
    /**
     * This starts true, so a press before any setSyncRunning call cancels the update.
     */
    private boolean syncRunning = true;
    
    public UpdateProgressUI(String theTitle, final UpdateDriver theDriver) {
        // With no display there is no window, but every component is still built so the setters
        // work the same. The window is non-modal and has no owner.
        window = GraphicsEnvironment.isHeadless() ? null : new JDialog((java.awt.Frame) null, theTitle, false);
        details.setEditable(false);
        button.addActionListener(e -> {
            // The button's role is decided when it is pressed, from the current syncRunning.
            if (syncRunning) {
                theDriver.cancelUpdate();
            } else {
                theDriver.exitApplication();
            }
        });
        JPanel aContent = new JPanel(new BorderLayout(8, 8));
        aContent.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        aContent.add(status, BorderLayout.NORTH);
        JPanel aCenter = new JPanel(new BorderLayout(8, 8));
        aCenter.add(progress, BorderLayout.NORTH);
        aCenter.add(new JScrollPane(details), BorderLayout.CENTER);
        aContent.add(aCenter, BorderLayout.CENTER);
        aContent.add(button, BorderLayout.SOUTH);
        if (window != null) {
            window.setContentPane(aContent);
            window.pack();
        }
    }
    
    public void show() {
        setVisible(true);
    }
    
    public void setVisible(boolean theVisible) {
        if (window != null) {
            window.setVisible(theVisible);
        }
    }
    
    public boolean isVisible() {
        // This is always false without a display.
        return window != null && window.isVisible();
    }
    
    public void dispose() {
        if (window != null) {
            window.dispose();
        }
    }
    
    public void setStatus(String theStatus) {
        status.setText(theStatus);
    }
    
    public void appendDetails(String theText) {
        details.append(theText);
    }
    
    public int getProgress() {
        return progress.getValue();
    }
    
    public void setProgress(int theValue) {
        progress.setValue(theValue);
    }
    
    /** While the synchronization runs the button cancels it; afterwards it closes the window. */
    public void setSyncRunning(boolean theRunning) {
        syncRunning = theRunning;
        // The label follows the role: Cancel while running, OK afterwards.
        button.setText(ZeroGResources.getString(theRunning ? "Designer.Customizer.cancel" : "Designer.Customizer.ok"));
    }
    
    /** Marks the end of the update: the window stays until the user closes it. */
    public void markFailed() {
        // After this, the button calls the driver's exitApplication instead of cancelUpdate.
        setSyncRunning(false);
    }
}
