/*
 * Reuses the license-agreement dashboard for an important-note action and keeps only its single
 * text-source choice. It relabels the source heading, removes the alternate source option and its
 * buttons from the layout, and stops listening to those buttons. setup fills the fields through
 * the parent's baseSetup and refreshFields.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.ImportantNoteAction;

import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import unnamed.ResourceStrings;

public class AImportantNoteAction extends ALicenseAgrAction implements ActionListener, ItemListener
{
    public AImportantNoteAction() {
        super(ImportantNoteAction.DISPLAY_NAME);
    }
    
    @Override
    public void createComponents() {
        super.createComponents();
        this.sourceFileLabel.setText(ResourceStrings.getString("Designer.Customizer.AImportantNoteAction.textSourceFile"));
    }
    
    @Override
    public void layoutComponents() {
        // The parent lays out everything first, so the alternate controls are already in
        // displaySpace when they are removed.
        super.layoutComponents();
        ((ActionDashboard) this).displaySpace.remove(super.alternateSourceOption);
        ((ActionDashboard) this).displaySpace.remove(super.alternateButtonPanel);
    }
    
    @Override
    public void addListeners() {
        super.addListeners();
        super.alternateChooseButton.removeActionListener(this);
        super.alternatePreviewButton.removeActionListener(this);
    }
    
    @Override
    public void itemStateChanged(final ItemEvent itemEvent) {
    }
    
    @Override
    public void setup() {
        super.baseSetup();
        this.refreshFields();
    }
}
