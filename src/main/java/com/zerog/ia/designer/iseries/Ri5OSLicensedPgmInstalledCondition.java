/*
 * Builds the editor panel for a licensed-program-installed rule: three labelled text fields, a
 * heading and two grouped radio buttons, stacked row by row in the inherited contentPanel. setup
 * copies the rule's product ID, option, minimum VRM and true-if-exists flag into the widgets.
 * After that, each text edit reaches onFieldEdited and each radio click reaches actionPerformed,
 * and both write the new value back through setProperty under a fixed property name. The rowIndex
 * counter is shared by the constructor and addLabeledField, so the order of their calls sets the
 * order of rows.
 */
package com.zerog.ia.designer.iseries;

import com.zerog.ia.designer.customizers.RuleDashboard;
import com.zerog.ia.installer.rules.i5OSLicensedPgmInstalledCondition;

import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;

import unnamed.ClassDescriptors;
import unnamed.DesignerFonts;
import unnamed.DesignerLabel;
import unnamed.DesignerRadioButton;
import unnamed.DesignerTextField;
import unnamed.FieldEditEvent;
import unnamed.FieldEditListener;
import unnamed.FillerPanel;
import unnamed.LocalizedStrings;
import unnamed.PanelStyler;

public class Ri5OSLicensedPgmInstalledCondition extends RuleDashboard implements ActionListener, FieldEditListener{

	/**
	 * Looked up once, when the class loads, and shared by every instance.
	 */
	private static String productIdKey = LocalizedStrings.get("Designer.Dashboard.iseries.I5OSLicensedPgmView.productId");
	private static String optionKey = LocalizedStrings.get("Designer.Dashboard.iseries.I5OSLicensedPgmView.option");
	private static String releaseLevelKey = LocalizedStrings.get("Designer.Dashboard.iseries.I5OSLicensedPgmView.releaseLvl"); 
	
	/**
	 * Next free grid row; only the constructor and addLabeledField advance it.
	 */
	private int rowIndex = 0;
	
	private DesignerTextField productIdField = new DesignerTextField();
	private DesignerTextField minVrmField = new DesignerTextField();
	private DesignerTextField optionField = new DesignerTextField();
	private DesignerLabel releaseLevelLabel = new DesignerLabel(releaseLevelKey);
	private DesignerLabel productIdLabel = new DesignerLabel(productIdKey);
	private DesignerLabel optionLabel = new DesignerLabel(optionKey);
	/**
	 * Grouping the radios means one click deselects the other, so actionPerformed need only read
	 * alreadyOnUsersSystemRadio.
	 */
	public ButtonGroup buttonGroup = new ButtonGroup();
	public DesignerRadioButton alreadyOnUsersSystemRadio = new DesignerRadioButton(LocalizedStrings.get("Designer.Customizer.Ri5OSLicensedPgmInstalledCondition.alreadyOnUsersSystem"));
	public DesignerRadioButton notAlreadyOnUsersSystemRadio = new DesignerRadioButton(LocalizedStrings.get("Designer.Customizer.Ri5OSLicensedPgmInstalledCondition.notAlreadyOnUsersSystem"));
	
	public Ri5OSLicensedPgmInstalledCondition() {
		super(ClassDescriptors.forClass(i5OSLicensedPgmInstalledCondition.class));
		buttonGroup.add(alreadyOnUsersSystemRadio);
		buttonGroup.add(notAlreadyOnUsersSystemRadio);
		addFieldListeners();
		// Rows 0, 1 and 2 get product ID, option and release level, leaving rowIndex at 3.
		addLabeledField(productIdLabel,productIdField);
		addLabeledField(optionLabel,optionField);
		addLabeledField(releaseLevelLabel,minVrmField);
		
		// Skips row 3 so a blank row separates the fields from the heading at row 4.
		rowIndex++;
		
		DesignerLabel installFileFolderOnlyIfLabel = new DesignerLabel(LocalizedStrings.get("Designer.Customizer.Ri5OSLicensedPgmInstalledCondition.installFileFolderOnlyIf"));
		this.contentPanel.addConstrained(installFileFolderOnlyIfLabel, 0, rowIndex, 0, 1, 2, new Insets(5, 10, 0, 10), 17, 1.0, 0.0);
		installFileFolderOnlyIfLabel.setFont(DesignerFonts.headingFont);
		rowIndex++;
		// Both radios share row 5, with 'not already' in column 0 and 'already' in column 1; the
		// filler then takes row 6.
		this.contentPanel.addConstrained(notAlreadyOnUsersSystemRadio, 0, rowIndex, 1, 1, 0, new Insets(5, 30, 0, 10), 17, 0.0, 0.0);
		this.contentPanel.addConstrained(alreadyOnUsersSystemRadio, 1, rowIndex, 0, 1, 2, new Insets(3, 30, 0, 10), 13, 1.0, 0.0);
		
		rowIndex++;
		
		this.contentPanel.addConstrained(new FillerPanel(),
				0,
				rowIndex,
				0,
				0, 1,
				new Insets(10, 0, 0, 0),
				17, 1.0, 1.0);
		
        alreadyOnUsersSystemRadio.addActionListener(this);
        notAlreadyOnUsersSystemRadio.addActionListener(this);
        PanelStyler.apply(this.contentPanel);
	}
	
	public void actionPerformed(ActionEvent event) {
        // Clicking 'not already' makes isSelected() false here, so trueIfFileExistsOnTarget is set
        // to false; clicking 'already' sets it to true.
        this.setProperty(this.customizedObject, "trueIfFileExistsOnTarget", null, new Boolean(this.alreadyOnUsersSystemRadio.isSelected()));
    }
	
	/**
	 * Puts the label in column 0 and the field in column 1 of the current row, then moves on one
	 * row, so each call uses exactly one row.
	 */
	private void addLabeledField(DesignerLabel label, DesignerTextField field) {
		
		this.contentPanel.addConstrained(label,0,rowIndex,1,1,0,new Insets(5, 10, 0, 10),17,0.0,0.0);
		this.contentPanel.addConstrained(field,1,this.rowIndex,0,1,2,new Insets(5, 5, 0, 10),13,1.0,0.0);

		rowIndex++;
	}
	
	/**
	 * One listener, this panel, serves all three fields; onFieldEdited tells them apart by event
	 * source.
	 */
	private void addFieldListeners() {
		
		optionField.addFieldEditListener(this);
		productIdField.addFieldEditListener(this);
		minVrmField.addFieldEditListener(this);
	
	}
	
	  // Copies the edited field's text into the matching rule property.
	  public void onFieldEdited(FieldEditEvent event) {
		  
		  
		  // Sources are matched by identity; an event from any other component sets no property
		  // and only causes the repaint.
		  final Component source = (Component)event.getSource();
		  if(source == productIdField) {
		  setProperty(this.customizedObject, "productID", null, productIdField.getText());
 
	        }
	        else if(source == optionField) {
	        	setProperty(this.customizedObject, "option", null, optionField.getText());

	        }
	        else if(source == minVrmField) {

	        	// The field shown beside the release level label writes the minVRM property.
	        	setProperty(this.customizedObject, "minVRM", null, minVrmField.getText());
	        }
	        // Repaints the grandparent container so views outside this panel show the new value;
	        // setup fills the fields before the editor is placed in the window.
	        if (getParent() != null) {
	            getParent().getParent().repaint();
	        }
	    }
	
	
	  public void setup() {
		  
		  boolean trueIfFileExistsOnTarget = ((i5OSLicensedPgmInstalledCondition)this.customizedObject).getTrueIfFileExistsOnTarget();
	        // Exactly one radio ends selected, matching the flag: false selects 'not already',
	        // true selects 'already'.
	        this.notAlreadyOnUsersSystemRadio.setSelected(!trueIfFileExistsOnTarget);
	        this.alreadyOnUsersSystemRadio.setSelected(trueIfFileExistsOnTarget);
	        this.productIdField.setText(((i5OSLicensedPgmInstalledCondition)this.customizedObject).getProductID());
	        this.optionField.setText(((i5OSLicensedPgmInstalledCondition)this.customizedObject).getOption());
	        this.minVrmField.setText(((i5OSLicensedPgmInstalledCondition)this.customizedObject).getMinVRM());
	    }
	  
}
