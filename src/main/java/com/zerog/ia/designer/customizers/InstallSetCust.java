/*
 * Edits one install set in a dialog panel laid out as three label-and-field rows, with a Choose
 * button beside the icon row. setObject must run before any text edit or image choice, because the
 * listeners and showImage all read installSet. Each keystroke in the name or description field is
 * written straight to the set. The Choose button opens a file chooser and, when a file is picked,
 * stores its directory and name on the set and shows the joined path.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.InstallSet;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.beans.Customizer;

import javax.swing.BorderFactory;

import unnamed.DesignerBorder;
import unnamed.DesignerButton;
import unnamed.DesignerFonts;
import unnamed.DesignerLabel;
import unnamed.DesignerStrings;
import unnamed.DesignerTextField;
import unnamed.FileChooserDialog;
import unnamed.GridBagPanel;
import unnamed.TextChangeEvent;
import unnamed.TextChangeListener;
import unnamed.WindowUtil;
import unnamed.ZeroGTextArea;

/**
 * The editor of an install set in a dialog: its name, description and icon (an image chosen,
 * else the default image the editor is given). Edits go to the set at once; the dialog's owner
 * commits the set to the project.
 */
public class InstallSetCust extends GridBagPanel implements Customizer, TextChangeListener {
    /**
     * Used with defaultImageName only when the set has no image name of its own. The label joins
     * the two with nothing between, so this path carries any separator itself.
     */
    private final String defaultImagePath;
    
    private final String defaultImageName;
    
    private final DesignerTextField nameField = new DesignerTextField(25);
    
    private final ZeroGTextArea descriptionArea = new ZeroGTextArea("", 3, 25);
    
    private final DesignerLabel imageLabel = new DesignerLabel();
    
    private final DesignerButton chooseButton = new DesignerButton(DesignerStrings.getString("Designer.Customizer.choose"));
    
    private InstallSet installSet;
    
    public InstallSetCust(String theTitle, String theDefaultImagePath, String theDefaultImageName) {
        defaultImagePath = theDefaultImagePath;
        defaultImageName = theDefaultImageName;
        setBorder(BorderFactory.createTitledBorder(new DesignerBorder(), theTitle, 1, 2, DesignerFonts.BORDER_FONT));
        String[] aLabels = {"Designer.Customizer.name", "Designer.Customizer.description", "Designer.Customizer.InstallSetCust.icon"};
        Component[] aFields = {nameField, descriptionArea, imageLabel};
        // Row i gets its label in column 0 and its field in column 1. The icon row (i == 2) keeps
        // a width of 1 and no right inset, so the Choose button placed at column 2 of that row
        // fits beside it.
        for (int i = 0; i < aLabels.length; i++) {
            addComponent(new DesignerLabel(DesignerStrings.getString(aLabels[i])), 0, i, 1, 1, 0, new Insets(5, 10, 0, 0), GridBagConstraints.NORTHWEST, 0.0, 0.0);
            addComponent(aFields[i], 1, i, i == 2 ? 1 : 0, 1, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, i == 2 ? 0 : 10), GridBagConstraints.WEST, 1.0, 0.0);
        }
        addComponent(chooseButton, 2, 2, 0, 1, 0, new Insets(5, 5, 0, 10), GridBagConstraints.WEST, 0.0, 0.0);
        nameField.addTextChangeListener(this);
        descriptionArea.addTextChangeListener(this);
        chooseButton.addActionListener(e -> chooseImage());
    }
    
    /**
     * Casts without a check, so an object that is not an InstallSet fails here. Loads the fields
     * and icon label from the set, which the later edits then write back to.
     */
    public void setObject(Object theSet) {
        installSet = (InstallSet) theSet;
        nameField.setText(installSet.getInstallSetName());
        descriptionArea.setText(installSet.getDescription());
        showImage();
    }
    
    private void showImage() {
        // A null and an empty image name both count as none. For example, a name of "" shows
        // defaultImagePath + defaultImageName.
        boolean aOwn = installSet.getImageName() != null && !installSet.getImageName().isEmpty();
        imageLabel.setText(aOwn ? installSet.getImagePath() + installSet.getImageName() : defaultImagePath + defaultImageName);
    }
    
    public void textChanged(TextChangeEvent theEvent) {
        // Only the name field and the description area are registered, so any other source is the
        // description area.
        if (theEvent.getSource() == nameField) {
            installSet.setInstallSetName(nameField.getText());
        } else {
            installSet.setDescription(descriptionArea.getText());
        }
    }
    
    private void chooseImage() {
        FileChooserDialog aChooser = new FileChooserDialog(DesignerStrings.getString("Designer.Customizer.BillboardCust.selectAnImageFile"), 0);
        aChooser.setFileFilterEnabled(true);
        aChooser.showDialog(WindowUtil.getFrame(this));
        // A null file name is taken as no choice, and the set is left as it was. Otherwise the
        // directory becomes the image path and the file name the image name, which showImage joins
        // again.
        if (aChooser.getFileName() != null) {
            installSet.setImagePath(aChooser.getDirectory());
            installSet.setImageName(aChooser.getFileName());
            showImage();
        }
    }
}
