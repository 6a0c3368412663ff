package com.zerog.ia.designer.update;

import com.zerog.ia.installer.util.Preferences;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.ZeroGAlertDialog;
import unnamed.ZeroGResources;

/**
 * This dialog is shown if desired to notify/prompt customers about the
 * CEIP and how to opt out of it.
 */
public class InstrumentationNagDialog extends ZeroGAlertDialog {
	private static final String titleText = ZeroGResources.getString("Designer.Update.InstrumentationNagDialog.title");
	private static final String labelText = ZeroGResources.getString("Designer.Update.InstrumentationNagDialog.label");
	private static final String fullMessage = ZeroGResources.getString("Designer.Update.Instrumentation.ceipText")
			+ "\n\n" + ZeroGResources.getString("Designer.Update.InstrumentationNagDialog.optOutText");
	
	private static final String yesLabel = ZeroGResources.getString("Designer.Customizer.yes");
	private static final String noLabel = ZeroGResources.getString("Designer.Customizer.no");
	private static final String dontAskAgainLabel = ZeroGResources.getString("Designer.Update.InstrumentationNagDialog.dontAskAgain");
	
    /**
     * Answering the prompt writes every preference that shouldShowNag reads, then saves them all
     * in one call.
     */
    public InstrumentationNagDialog(Frame owner) {
    	super(owner, titleText, labelText, fullMessage, 1, false);
        final Preferences preferences = Preferences.getInstance();
        setAlertLevel(3);
        
        // Set default button to yes
        setDefaultButtonLabel(yesLabel);
        
        // Set cancel button to no
        setCancelButtonVisible(true);
        setCancelButtonLabel(noLabel);
        
        // Set checkbox label
        setCheckboxLabel(dontAskAgainLabel);
        
        // Hide the details button, as we don't need it
        setDetailsButtonVisible(false);
        
        setCheckboxVisible(true);
        
        setCopyDetailsEnabled(false);
        
        // Set the listener
        addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent actionEvent) {
                // The value is the inverse of the checkbox: a ticked box stores false under the
                // show-nag key, so shouldShowNag returns false from then on.
                boolean dontAskAgain = !isChecked();
                hide();
                preferences.setBoolean("designer.show.instrumentation.nag", dontAskAgain);
                // Every answer restarts the two-week interval checked by isNagDue.
                preferences.setString("designer.last.instrumentation.nag", String.valueOf(System.currentTimeMillis()));
                
                // Opt in or opt out of CEIP
                if (getLastButtonPressed() == 1) {
                	// Button 1 opts in and button 2 opts out; any other value leaves the opt-in
                	// preference unchanged.
                	preferences.setBoolean("designer.update.ceipoptin", true);
                }
                else if (getLastButtonPressed() == 2) {
                	preferences.setBoolean("designer.update.ceipoptin", false);
                }
                
                
                preferences.save();
            }
        });
    }
    
    /**
     * Checks to see if it's time to show the nag again.  Nags every two weeks.
     */
    private static boolean isNagDue() {
        final Preferences preferences = Preferences.getInstance();
    	String lastNag = preferences.getString("designer.last.instrumentation.nag", null);
    	if (lastNag != null) {
    		// The stored value must be decimal milliseconds as written by this class; anything
    		// else makes parseLong throw NumberFormatException.
    		long last = Long.parseLong(lastNag);
    		long current = System.currentTimeMillis();
    		// If the clock reads the stored time or earlier, the nag is not due.
    		if (current > last) {
    			// Two weeks in ms: 7 * 2 * 24 * 60 * 60 * 1000 = 1,209,600,000, which still fits
    			// int arithmetic (max 2,147,483,647).
    			return ((current - last) >= 7 * 2 * 24 * 60 * 60 * 1000);
    		}
    	}
    	else {
    		// First time, store the current time
    		preferences.setString("designer.last.instrumentation.nag", String.valueOf(System.currentTimeMillis()));
            // Saved at once, so this first check returns false and the first nag comes two weeks
            // later.
            preferences.save();
    	}
    	return false;
    }
    
    /**
     * True only while don't-ask-again is unticked, the user has not opted in, and two weeks have
     * passed since the last answer or first check.
     */
    public static boolean shouldShowNag() {
        final Preferences preferences = Preferences.getInstance();
        boolean showNag = preferences.getBoolean("designer.show.instrumentation.nag", true);
        boolean optedIn = preferences.getBoolean("designer.update.ceipoptin", false);
        // Always evaluated, so the first-time timestamp gets stored
        boolean nagDue = InstrumentationNagDialog.isNagDue();
    	return showNag 
    				&& !optedIn
    				&& nagDue;
    }	
}
