/*
 * Builds the editor panel for a prerequisite-PTF-applied rule: four labelled text fields for
 * product ID, PTF ID, release level and apply type, then a heading and two grouped radio buttons,
 * stacked by the shared rowIndex counter. setup loads the rule's values and its true-if-exists
 * flag into the widgets. Afterwards onFieldEdited writes each edited field to its rule property
 * and actionPerformed writes the radio choice, both through setProperty. Rows follow the order of
 * the constructor's calls, so moving a call moves its row.
 */
package com.zerog.ia.designer.iseries;

import com.zerog.ia.designer.customizers.RuleDashboard;
import com.zerog.ia.installer.rules.i5OSPrerequisitePTFAppliedCondition;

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

public class Ri5OSPrerequisitePTFAppliedCondition extends RuleDashboard implements ActionListener, FieldEditListener{

	/**
	 * Resolved once, when the class loads, and shared by every instance.
	 */
	private static String productIdKey = LocalizedStrings.get("Designer.Dashboard.iseries.I5OSPTFView.productId");
	private static String ptfIdKey = LocalizedStrings.get("Designer.Dashboard.iseries.I5OSPTFView.ptfID");
    private static String releaseLevelKey = LocalizedStrings.get("Designer.Dashboard.iseries.I5OSPTFView.releaseLvl"); 
    private static String statusKey = LocalizedStrings.get("Designer.Dashboard.iseries.I5OSPTFView.status"); 
	
	/**
	 * Next free grid row, advanced only by the constructor and addLabeledField.
	 */
	private int rowIndex = 0;
	
	private DesignerTextField ptfIdField = new DesignerTextField();
	private DesignerTextField productIdField = new DesignerTextField();
	private DesignerTextField releaseLevelField = new DesignerTextField();
	/**
	 * Shown beside the status label, but read from and written to the applyType property.
	 */
	private DesignerTextField applyTypeField = new DesignerTextField();
	private DesignerLabel releaseLevelLabel = new DesignerLabel(releaseLevelKey);
	private DesignerLabel productIdLabel = new DesignerLabel(productIdKey);
	private DesignerLabel ptfIdLabel = new DesignerLabel(ptfIdKey);
	private DesignerLabel statusLabel = new DesignerLabel(statusKey);
	/**
	 * Grouping the radios keeps at most one selected, so actionPerformed reads only one of them.
	 */
	public ButtonGroup buttonGroup = new ButtonGroup();
	public DesignerRadioButton alreadyOnUsersSystemRadio = new DesignerRadioButton(LocalizedStrings.get("Designer.Customizer.Ri5OSPrerequisitePTFAppliedCondition.alreadyOnUsersSystem"));
	public DesignerRadioButton notAlreadyOnUsersSystemRadio = new DesignerRadioButton(LocalizedStrings.get("Designer.Customizer.Ri5OSPrerequisitePTFAppliedCondition.notAlreadyOnUsersSystem"));
	
	public Ri5OSPrerequisitePTFAppliedCondition() {
		super(ClassDescriptors.forClass(i5OSPrerequisitePTFAppliedCondition.class));
		addFieldListeners();
		buttonGroup.add(alreadyOnUsersSystemRadio);
		buttonGroup.add(notAlreadyOnUsersSystemRadio);
		// Rows 0 to 3 get product ID, PTF ID, release level and status, leaving rowIndex at 4.
		addLabeledField(productIdLabel,productIdField);
		addLabeledField(ptfIdLabel,ptfIdField);
		addLabeledField(releaseLevelLabel,releaseLevelField);
		addLabeledField(statusLabel,applyTypeField);
		
		// Skips row 4 so the heading lands on row 5 with a blank row above it.
		rowIndex++;
		
		DesignerLabel installFileFolderOnlyIfLabel = new DesignerLabel(LocalizedStrings.get("Designer.Customizer.Ri5OSPrerequisitePTFAppliedCondition.installFileFolderOnlyIf"));
		this.contentPanel.addConstrained(installFileFolderOnlyIfLabel, 0, rowIndex, 0, 1, 2, new Insets(5, 10, 0, 10), 17, 1.0, 0.0);
		installFileFolderOnlyIfLabel.setFont(DesignerFonts.headingFont);
		rowIndex++;
		// The radios share row 6, with 'not already' in column 0 and 'already' in column 1; the
		// filler follows at row 7.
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
	
	/**
	 * Label in column 0 and field in column 1 of the current row, then one row down; each call
	 * uses one row.
	 */
	private void addLabeledField(DesignerLabel label, DesignerTextField field) {
		
		this.contentPanel.addConstrained(label,0,rowIndex,1,1,0,new Insets(5, 10, 0, 10),17,0.0,0.0);
		this.contentPanel.addConstrained(field,1,this.rowIndex,0,1,2,new Insets(5, 5, 0, 10),13,1.0,0.0);

		rowIndex++;
	}
	
	private void addFieldListeners() {
		
		ptfIdField.addFieldEditListener(this);
		productIdField.addFieldEditListener(this);
		releaseLevelField.addFieldEditListener(this);
		// All four fields report to this panel, and onFieldEdited tells them apart by event
		// source.
		applyTypeField.addFieldEditListener(this);
	
	}

	  // Copies the edited field's text into the matching rule property.
	  public void onFieldEdited(FieldEditEvent event) {

		  // Every edit prints a trace line to standard error before the source is matched; a
		  // product ID edit prints a second one.
		  final Component source = (Component)event.getSource();				
		  //debug
		  System.err.println("In textActionPerformed " + source.toString());		  

		  if(source == productIdField){
	        	//debug
	    	    System.err.println("In textActionPerformed : productIDTextField");
	        	setProperty(this.customizedObject, "productID", null, productIdField.getText());
	        }
	        else if(source == ptfIdField) {

	        	setProperty(this.customizedObject, "ptfID", null, ptfIdField.getText());

	        }
	        else if(source == releaseLevelField) {

		            	// Stored as releaseLvl, whereas the licensed program editor stores its
		            	// release level field as minVRM.
		            	setProperty(this.customizedObject, "releaseLvl", null, releaseLevelField.getText());
		      
		    } else if(source == applyTypeField){
		    	setProperty(this.customizedObject, "applyType", null, applyTypeField.getText());
		    	
		    }
	        // Repaints two levels up so surrounding views show the edited value; setup fills the
	        // fields before the editor is placed in the window.
	        if (getParent() != null) {
	            getParent().getParent().repaint();
	        }	
	    }
	
	  public void actionPerformed(ActionEvent event) {
	        // Clicking 'not already' leaves alreadyOnUsersSystemRadio unselected, so the flag is
	        // set to Boolean false; clicking 'already' sets it to true.
	        this.setProperty(this.customizedObject, "trueIfFileExistsOnTarget", null, new Boolean(this.alreadyOnUsersSystemRadio.isSelected()));
	    }
	
	  public void setup() {
		  
		  // Loads the flag first, then the four field values that onFieldEdited writes, one getter
		  // per field.
		  boolean trueIfFileExistsOnTarget = ((i5OSPrerequisitePTFAppliedCondition)this.customizedObject).getTrueIfFileExistsOnTarget();
	        this.notAlreadyOnUsersSystemRadio.setSelected(!trueIfFileExistsOnTarget);
	        this.alreadyOnUsersSystemRadio.setSelected(trueIfFileExistsOnTarget);
	        this.productIdField.setText(((i5OSPrerequisitePTFAppliedCondition)this.customizedObject).getProductID());
	        this.ptfIdField.setText(((i5OSPrerequisitePTFAppliedCondition)this.customizedObject).getPtfID());
	        this.releaseLevelField.setText(((i5OSPrerequisitePTFAppliedCondition)this.customizedObject).getReleaseLvl());
	        this.applyTypeField.setText(((i5OSPrerequisitePTFAppliedCondition)this.customizedObject).getApplyType());
	    }
}
