/*
 * Builds the designer panel for a Java-program action with two labelled text fields, user
 * directory and optimization level, one row each on the inherited content panel. Text listeners
 * pass each edit to an i5OSCrtJvaPgmController. The panel implements i5OSCrtJvaPgmView so that the
 * controller can fill the fields, color the directory field and store values through the inherited
 * setAttribute. setup creates the controller, so it must run before any field event.
 */
package com.zerog.ia.designer.iseries;

import com.zerog.ia.designer.customizers.ActionDashboard;
import com.zerog.ia.installer.iseries.i5OSCrtJvaPgm;

import java.awt.Color;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.beans.PropertyChangeSupport;

import unnamed.ZeroGFonts;
import unnamed.ZeroGLabel;
import unnamed.ZeroGLocalizer;
import unnamed.ZeroGPanelUtil;
import unnamed.ZeroGTextEvent;
import unnamed.ZeroGTextField;
import unnamed.ZeroGTextListener;

public class i5OSCrtJvaPgmDashboard extends ActionDashboard implements i5OSCrtJvaPgmView {
    /**
     * Advanced by each addRow call, so user directory gets row 0 and optimization level gets row
     * 1.
     */
    private int nextRow = 0;
    private static String userDirTitle = ZeroGLocalizer.getString("Designer.Dashboard.iseries.I5OSCrtJvaPgmView.userDir");
    private static String optimizationLevelTitle = ZeroGLocalizer.getString("Designer.Dashboard.iseries.I5OSCrtJvaPgmView.optimizationLevel");
    private ZeroGLabel userDirLabel;
    private ZeroGLabel optimizationLevelLabel;
    private ZeroGTextField userDirField;
    private ZeroGTextField optimizationLevelField;
    private PropertyChangeSupport propertyChangeSupport = null;
    /**
     * Null until setup, yet the listeners call through it.
     */
    private i5OSCrtJvaPgmController controller;

    public i5OSCrtJvaPgmDashboard() {
        super(i5OSCrtJvaPgm.visualName);
        this.setFont(ZeroGFonts.defaultFont);
        this.createComponents();
        this.layoutComponents();
        this.addListeners();
        // Styling is applied last, after every component has been added to the content panel.
        ZeroGPanelUtil.applyStyle(this.contentPanel);
    }

    private void createComponents() {
        this.userDirLabel = new ZeroGLabel(ZeroGLocalizer.getString("Designer.Dashboard.iseries.i5OSCrtJvaPgmDash.userDir"));
        this.optimizationLevelLabel = new ZeroGLabel(ZeroGLocalizer.getString("Designer.Dashboard.iseries.i5OSCrtJvaPgmDash.optimizationLevel"));
        this.userDirField = new ZeroGTextField();
        this.optimizationLevelField = new ZeroGTextField();
        this.userDirField.setEditable(true);
        this.optimizationLevelField.setEditable(true);
    }

    private void configureLayout() {
        GridBagLayout layout = (GridBagLayout)this.contentPanel.getLayout();
        // Only the third row has weight and it holds no component here, so spare height collects
        // below the two field rows.
        layout.rowWeights = new double[]{0.0, 0.0, 0.1};
        layout.rowHeights = new int[]{7, 7, 7};
        layout.columnWeights = new double[]{0.1, 0.1};
        layout.columnWidths = new int[]{7, 7};
    }

    private void layoutComponents() {
        this.setFont(ZeroGFonts.defaultFont);
        this.configureLayout();
        this.addRow(this.userDirLabel, this.userDirField);
        this.addRow(this.optimizationLevelLabel, this.optimizationLevelField);
    }

    // label on the left, field filling the rest of the row
    private void addRow(ZeroGLabel label, ZeroGTextField field) {
        this.contentPanel.addComponent(label, 0, this.nextRow, 1, 1, 0, new Insets(5, 10, 0, 10), 17, 0.0, 0.0);
        this.contentPanel.addComponent(field, 1, this.nextRow, 0, 1, 2, new Insets(5, 5, 0, 10), 13, 1.0, 0.0);
        // Moving to the next row keeps a second call from placing its pair on top of the first.
        ++this.nextRow;
    }

    private void addListeners() {
        this.userDirField.addTextListener(new ZeroGTextListener(){

            public void textValueChanged(ZeroGTextEvent event) {
                i5OSCrtJvaPgmDashboard.this.controller.setUserDir(i5OSCrtJvaPgmDashboard.this.userDirField.getText());
            }
        });
        // Gaining focus clears the placeholder if the directory is still empty; leaving the field
        // runs the inherited refresh.
        this.userDirField.addFocusListener(new FocusAdapter(){

            public void focusLost(FocusEvent e) {
                i5OSCrtJvaPgmDashboard.this.refresh(null);
            }

            public void focusGained(FocusEvent e) {
                i5OSCrtJvaPgmDashboard.this.controller.validateUserDir();
            }
        });
        this.optimizationLevelField.addTextListener(new ZeroGTextListener(){

            public void textValueChanged(ZeroGTextEvent event) {
                i5OSCrtJvaPgmDashboard.this.controller.setOptimizationLevel(i5OSCrtJvaPgmDashboard.this.optimizationLevelField.getText());
            }
        });
    }

    public void setup() {
        // Casts the current action to i5OSCrtJvaPgm, so only that action type works here, then
        // lets the controller fill both fields.
        this.controller = new i5OSCrtJvaPgmController((i5OSCrtJvaPgm)this.getAction(), this);
        this.controller.populateView();
    }

    /**
     * The controller uses this both to show the placeholder and to clear it back to an empty
     * field.
     */
    public void setUserDir(String userDir) {
        this.userDirField.setText(userDir);
    }

    public void setOptimizationLevel(String optimizationLevel) {
        this.optimizationLevelField.setText(optimizationLevel);
    }

    /**
     * The controller uses this to switch between the warning color and the normal text color
     * around the placeholder.
     */
    public void setUserDirColor(Color color) {
        this.userDirField.setForeground(color);
    }
}
