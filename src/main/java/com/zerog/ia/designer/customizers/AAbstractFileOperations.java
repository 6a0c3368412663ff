/*
 * Edits a file action: the constructor wires this object to the source and destination fields, the
 * Choose button and the option list, then lays all of them out. setup copies the action's source
 * and destination paths into the fields, and each typed change is written back by property name
 * and followed by a refresh. The Choose button only fills the destination field from a folder
 * dialog.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.FileAction;
import com.zerog.ia.installer.actions.DeleteFileAction;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;

import javax.swing.JFileChooser;

import unnamed.BasicPanel;
import unnamed.ChoiceComboBox;
import unnamed.ChoiceListener;
import unnamed.DesignerButton;
import unnamed.DesignerLabel;
import unnamed.DesignerTextField;
import unnamed.InfoLabel;
import unnamed.LocaleStrings;
import unnamed.TextChangeEvent;
import unnamed.TextChangeListener;

/**
 * Base of the editors of file operations (a file of the target system, and for those that have
 * one a destination folder, chosen or typed, and what to do when the file is there already).
 * setupPanel lays the controls out once they are made; a subclass may hide the destination.
 */
public abstract class AAbstractFileOperations extends ActionDashboard implements ActionListener, TextChangeListener, ChoiceListener {
    protected DesignerLabel sourceLabel = new DesignerLabel(LocaleStrings.get("Designer.Customizer.AAbstractFileOperations.file"));
    
    protected DesignerTextField sourceField = new DesignerTextField();
    
    protected DesignerLabel destinationLabel = new DesignerLabel(LocaleStrings.get("Designer.Customizer.AAbstractFileOperations.destination"));
    
    protected DesignerTextField destinationField = new DesignerTextField();
    
    protected DesignerButton destinationButton = new DesignerButton(LocaleStrings.get("Designer.Customizer.AAbstractFileOperations.choose"));
    
    protected InfoLabel destinationHint = new InfoLabel();
    
    protected ChoiceComboBox destinationOptions = new ChoiceComboBox(new String[] {LocaleStrings.get("Designer.Customizer.AAbstractFileOperations.overwrite"), LocaleStrings.get("Designer.Customizer.AAbstractFileOperations.keep")});
    
    /**
     * Read only by setupPanel, which the constructor has already run; a later setShowDestination
     * changes nothing visible until setupPanel runs again.
     */
    private boolean showDestination = true;
    
    private boolean loading;
    
    public AAbstractFileOperations(String theKind) {
        super(theKind);
        destinationHint.setText(LocaleStrings.get("Designer.Customizer.AAbstractFileOperations.destinationHint"));
        sourceField.addTextChangeListener(this);
        destinationField.addTextChangeListener(this);
        destinationButton.addActionListener(this);
        destinationOptions.addItemListener(this);
        // Field initializers have run before this body, so every control setupPanel places already
        // exists.
        setupPanel();
    }
    
    public void setShowDestination(boolean theShow) {
        showDestination = theShow;
    }
    
    public void setupPanel() {
        Insets aInsets = new Insets(5, 10, 0, 10);
        // Column 0 holds the labels and columns 1 and 2 the inputs; the file field spans both,
        // while the destination field shares its row with the button in column 2.
        mainPanel.addComponent(sourceLabel, 0, 0, 1, 1, GridBagConstraints.NONE, aInsets, GridBagConstraints.WEST, 0.0, 0.0);
        mainPanel.addComponent(sourceField, 1, 0, 2, 1, GridBagConstraints.HORIZONTAL, aInsets, GridBagConstraints.WEST, 1.0, 0.0);
        mainPanel.addComponent(destinationLabel, 0, 1, 1, 1, GridBagConstraints.NONE, aInsets, GridBagConstraints.WEST, 0.0, 0.0);
        mainPanel.addComponent(destinationField, 1, 1, 1, 1, GridBagConstraints.HORIZONTAL, aInsets, GridBagConstraints.WEST, 1.0, 0.0);
        mainPanel.addComponent(destinationButton, 2, 1, 1, 1, GridBagConstraints.NONE, aInsets, GridBagConstraints.WEST, 0.0, 0.0);
        mainPanel.addComponent(destinationHint, 1, 2, 2, 1, GridBagConstraints.HORIZONTAL, aInsets, GridBagConstraints.WEST, 1.0, 0.0);
        mainPanel.addComponent(destinationOptions, 1, 3, 2, 1, GridBagConstraints.NONE, aInsets, GridBagConstraints.WEST, 0.0, 0.0);
        // The empty panel in row 4 takes all spare space with weights of 1.0 both ways, keeping
        // the rows above at the top.
        mainPanel.addComponent(new BasicPanel(), 0, 4, 3, 1, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 1.0, 1.0);
        for (java.awt.Component aDestination : new java.awt.Component[] {destinationLabel, destinationField, destinationButton, destinationHint, destinationOptions}) {
            aDestination.setVisible(showDestination);
        }
    }
    
    /** The file operation edited (delete file is the one in this build). */
    private DeleteFileAction getOperation() {
        // Throws ClassCastException for any target that is not a DeleteFileAction.
        return (DeleteFileAction) getTarget();
    }
    
    public void setup() {
        // Set while the fields are loaded so textValueChanged does not write the loaded text back
        // as an edit.
        loading = true;
        sourceField.setText(getOperation().getSourcePath());
        destinationField.setText(((FileAction) getTarget()).getDestinationPath());
        loading = false;
    }
    
    public void textValueChanged(TextChangeEvent theEvent) {
        if (!loading) {
            boolean aSource = theEvent.getSource() == sourceField;
            // Any source other than sourceField is taken to be destinationField, so typing in the
            // destination writes destinationPath.
            setProperty(getTarget(), aSource ? "sourcePath" : "destinationPath", null, (aSource ? sourceField : destinationField).getText());
            refresh();
        }
    }
    
    public void actionPerformed(ActionEvent theEvent) {
        // The dialog opens at the typed path; only this button is registered for action events, so
        // every event here comes from it.
        JFileChooser aChooser = new JFileChooser(destinationField.getText());
        aChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        // On cancel the field is left as it was; on approval only the field is set here, and the
        // action is written through textValueChanged if the field reports the change.
        if (aChooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            destinationField.setText(aChooser.getSelectedFile().getPath());
        }
    }
    
    /** What to do when the file is at the destination already: kept by no file operation of this build. */
    public void itemStateChanged(ItemEvent theEvent) {
    }
}
