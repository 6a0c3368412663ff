/*
 * Provides the designer panel for a rule that tests whether the installer runs remotely. Two radio
 * buttons share a ButtonGroup, so selecting one clears the other. Clicking either button writes
 * the trueIfInstallerRemote property, and setup() reads that property back to select the matching
 * button.
 */
package com.zerog.ia.designer.iseries;

import com.zerog.ia.designer.customizers.RuleDashboard;
import com.zerog.ia.installer.rules.i5OSCheckRemoteInstallCondition;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;

import unnamed.FillerPanel;
import unnamed.DesignerFonts;
import unnamed.DescriptorFactory;
import unnamed.LayoutHelper;
import unnamed.DesignerRadioButton;
import unnamed.DesignerLabel;
import unnamed.LocalizedStrings;

public class Ri5OSCheckRemoteInstallCondition extends RuleDashboard implements ActionListener {
	/**
	 * Incremented before the first row is added, so the heading sits in row 1.
	 */
	private int rowIndex = 0;
	public ButtonGroup radioGroup;
	public DesignerRadioButton remoteCaseButton;
	public DesignerRadioButton notRemoteCaseButton;
	
    public Ri5OSCheckRemoteInstallCondition() {
        super(DescriptorFactory.forClass(i5OSCheckRemoteInstallCondition.class));
        
        radioGroup = new ButtonGroup();
        
        remoteCaseButton = new DesignerRadioButton(LocalizedStrings.get("Designer.Customizer.Ri5OSCheckRemoteInstallCondition.remoteCase"));
        notRemoteCaseButton = new DesignerRadioButton(LocalizedStrings.get("Designer.Customizer.Ri5OSCheckRemoteInstallCondition.notRemoteCase"));
        radioGroup.add(remoteCaseButton);
        radioGroup.add(notRemoteCaseButton);
                
        rowIndex++;
        DesignerLabel label = new DesignerLabel(LocalizedStrings.get("Designer.Customizer.Ri5OSCheckRemoteInstallCondition.installFileFolderOnlyIf"));
        layoutPanel.addComponent(label, 0, rowIndex, 0, 1, 2, new Insets(5, 10, 0, 10), 17, 1, 0);
        label.setFont(DesignerFonts.headingFont);

        rowIndex++;
        // The not-remote option is laid out first, in column 0, with the remote option beside it
        // in column 1.
        layoutPanel.addComponent(notRemoteCaseButton, 0, rowIndex, 1, 1, 0, new Insets(5, 30, 0, 10), 17, 0, 0);
        layoutPanel.addComponent(remoteCaseButton, 1, rowIndex, 0, 1, 2, new Insets(3, 30, 0, 10), 13, 1, 0);        

        rowIndex++;
        // A filler panel goes in the last row below the buttons.
        layoutPanel.addComponent(new FillerPanel(), 0, rowIndex, 0, 0, 1, new Insets(10, 0, 0, 0), 17, 1, 1);
        
        remoteCaseButton.addActionListener(this);
        notRemoteCaseButton.addActionListener(this);
                
        LayoutHelper.finishLayout(layoutPanel);
    }

    /**
     * Both buttons share this handler, and the value comes only from remoteCaseButton: choosing
     * "not remote" clears it through the group and stores false.
     */
    public void actionPerformed(ActionEvent e) {
       setProperty(editedObject, "trueIfInstallerRemote", null, new Boolean(remoteCaseButton.isSelected()));              
    }

	/**
	 * Both buttons are set explicitly from the stored flag: true selects the remote button and
	 * clears the other, and false does the reverse.
	 */
	public void setup () {
		boolean trueIfInstallerRemote = ((i5OSCheckRemoteInstallCondition)editedObject).getTrueIfInstallerRemote();
		notRemoteCaseButton.setSelected(!trueIfInstallerRemote);
		remoteCaseButton.setSelected(trueIfInstallerRemote);
	
	}   
}
