/*
 * Sets up the delete-file dashboard by reusing the file-operations panel without its destination
 * part; the action reports itself as unsupported and as disabled by default.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.DeleteFileAction;

import java.awt.event.ActionListener;

import unnamed.ChoiceListener;
import unnamed.TextChangeListener;

public class ADeleteFileAction extends AAbstractFileOperations implements ActionListener, TextChangeListener, ChoiceListener
{
	public ADeleteFileAction() {
		super(DeleteFileAction.VISUAL_NAME);
	}

	public void setupPanel() {
		setShowDestination(false);
		super.setupPanel();
		// Removes the five destination widgets from mainPanel once the parent setup has run.
		this.mainPanel.remove(destinationLabel);
		this.mainPanel.remove(destinationField);
		this.mainPanel.remove(destinationButton);
		this.mainPanel.remove(destinationHint);
		this.mainPanel.remove(destinationOptions);
	}

	public boolean isSupported() {
		return false;
	}

	public boolean isEnabledByDefault() {
		return false;
	}
}
