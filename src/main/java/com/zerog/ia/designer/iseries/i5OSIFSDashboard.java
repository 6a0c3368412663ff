/*
 * Builds the designer panel for an IFS action with two labelled text fields, IFS directory and
 * subtree, one row each on the inherited content panel. Listeners pass each edit to an
 * i5OSIFSController. The panel implements i5OSIFSView so that the controller can fill the fields
 * and color the directory field while the empty placeholder shows. setup creates the controller
 * and must come before any field event.
 */
package com.zerog.ia.designer.iseries;

import com.zerog.ia.designer.customizers.ActionDashboard;
import com.zerog.ia.installer.iseries.i5OSIFS;

import java.awt.Color;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import unnamed.ZeroGFonts;
import unnamed.ZeroGLabel;
import unnamed.ZeroGLocalizer;
import unnamed.ZeroGTextEvent;
import unnamed.ZeroGTextField;
import unnamed.ZeroGTextListener;

public class i5OSIFSDashboard extends ActionDashboard implements i5OSIFSView {
    private int nextRow = 0;
    private static String ifsDirectoryTitle = ZeroGLocalizer.getString("Designer.Dashboard.iseries.I5OSIFSView.iFSDirectory");
    private static String subtreeTitle = ZeroGLocalizer.getString("Designer.Dashboard.iseries.I5OSIFSView.subtree");
    private ZeroGLabel ifsDirectoryLabel;
    private ZeroGLabel subtreeLabel;
    private ZeroGTextField ifsDirectoryField;
    private ZeroGTextField subtreeField;
    /**
     * Null until setup, yet every text listener calls through it.
     */
    private i5OSIFSController controller;

    /**
     * No font is set here; configureComponents sets it just before the layout is built.
     */
    public i5OSIFSDashboard() {
        super(i5OSIFS.visualName);
        this.createComponents();
        this.configureComponents();
        this.addListeners();
    }

    private void createComponents() {
        this.ifsDirectoryField = new ZeroGTextField();
        this.ifsDirectoryLabel = new ZeroGLabel(ifsDirectoryTitle);
        // Each label is tied to its own field, so the field has to be created before the label is
        // linked to it.
        this.ifsDirectoryLabel.setLabelledField(this.ifsDirectoryField);
        this.subtreeLabel = new ZeroGLabel(subtreeTitle);
        this.subtreeField = new ZeroGTextField();
        this.subtreeLabel.setLabelledField(this.subtreeField);
    }

    private void configureComponents() {
        this.setFont(ZeroGFonts.defaultFont);
        this.configureLayout();
        this.addRow(this.ifsDirectoryLabel, this.ifsDirectoryField);
        this.addRow(this.subtreeLabel, this.subtreeField);
    }

    private void configureLayout() {
        GridBagLayout layout = (GridBagLayout)this.contentPanel.getLayout();
        // Only the third row has weight and it stays empty, so spare height gathers below the two
        // fields.
        layout.rowWeights = new double[]{0.0, 0.0, 0.1};
        layout.rowHeights = new int[]{7, 7, 7};
        layout.columnWeights = new double[]{0.1, 0.1};
        layout.columnWidths = new int[]{7, 7};
    }

    // label on the left, field filling the rest of the row
    private void addRow(ZeroGLabel label, ZeroGTextField field) {
        this.contentPanel.addComponent(label, 0, this.nextRow, 1, 1, 0, new Insets(5, 10, 0, 10), 17, 0.0, 0.0);
        this.contentPanel.addComponent(field, 1, this.nextRow, 0, 1, 2, new Insets(5, 5, 0, 10), 13, 1.0, 0.0);
        ++this.nextRow;
    }

    public void setup() {
        // The current action must be an i5OSIFS for this cast to succeed; populateView then fills
        // directory and subtree.
        this.controller = new i5OSIFSController((i5OSIFS)this.getAction(), this);
        this.controller.populateView();
    }

    public void setIfsDirectory(String dir) {
        this.ifsDirectoryField.setText(dir);
    }

    public void setSubtree(String subtree) {
        this.subtreeField.setText(subtree);
    }

    private void addListeners() {
        this.ifsDirectoryField.addTextListener(new ZeroGTextListener(){

            public void textValueChanged(ZeroGTextEvent event) {
                i5OSIFSDashboard.this.controller.setIfsDirectory(i5OSIFSDashboard.this.ifsDirectoryField.getText());
            }
        });
        // Gaining focus clears the placeholder when the directory is still empty; losing focus
        // calls the inherited refresh.
        this.ifsDirectoryField.addFocusListener(new FocusAdapter(){

            public void focusLost(FocusEvent e) {
                i5OSIFSDashboard.this.refresh(null);
            }

            public void focusGained(FocusEvent e) {
                i5OSIFSDashboard.this.controller.validateIfsDirectory();
            }
        });
        this.subtreeField.addTextListener(new ZeroGTextListener(){

            public void textValueChanged(ZeroGTextEvent event) {
                i5OSIFSDashboard.this.controller.setSubtree(i5OSIFSDashboard.this.subtreeField.getText());
            }
        });
    }

    /**
     * Warning color while the placeholder shows, and normal text color after validateIfsDirectory
     * clears it.
     */
    public void setIfsDirectoryColor(Color color) {
        this.ifsDirectoryField.setForeground(color);
    }
}
