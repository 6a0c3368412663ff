/*
 * Builds the designer panel for a command action: three labelled text fields for command name,
 * parameters and additional text, one row each on the inherited content panel. Each field's text
 * listener passes its new text to an i5OSCommandController, which writes it to the action. The
 * panel also implements the view methods that the controller calls to fill the fields and color
 * the name. The controller exists only after setup, so setup must run before any field event
 * reaches a listener.
 */
package com.zerog.ia.designer.iseries;

import com.zerog.ia.designer.customizers.ActionDashboard;
import com.zerog.ia.installer.iseries.i5OSCommand;

import java.awt.Color;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.beans.PropertyChangeSupport;

import unnamed.ZeroGFonts;
import unnamed.ZeroGLabel;
import unnamed.ZeroGLocalizer;
import unnamed.ZeroGTextEvent;
import unnamed.ZeroGTextField;
import unnamed.ZeroGTextListener;

public class i5OSCommandDashboard extends ActionDashboard implements i5OSCommandView {
    /**
     * The grid row used by the next addRow call; each call advances it, so the order of the calls
     * is the top-to-bottom order.
     */
    private int nextRow = 0;
    private ZeroGLabel commandNameLabel;
    private ZeroGLabel commandParmsLabel;
    private ZeroGLabel additionalTextLabel;
    private ZeroGTextField commandNameField;
    private ZeroGTextField commandParmsField;
    private ZeroGTextField additionalTextField;
    private PropertyChangeSupport propertyChangeSupport = null;
    /**
     * Created in setup from the current action and null until then, though every listener calls
     * through it.
     */
    private i5OSCommandController controller = null;

    /**
     * Components must exist before layoutComponents places them and before addListeners attaches
     * to them, hence this order.
     */
    public i5OSCommandDashboard() {
        super(i5OSCommand.visualName);
        this.setFont(ZeroGFonts.defaultFont);
        this.createComponents();
        this.layoutComponents();
        this.addListeners();
    }

    private void createComponents() {
        this.commandNameLabel = new ZeroGLabel(ZeroGLocalizer.getString("Designer.Dashboard.iseries.I5OSCommandView.commandName"));
        this.commandParmsLabel = new ZeroGLabel(ZeroGLocalizer.getString("Designer.Dashboard.iseries.I5OSCommandView.commandParms"));
        this.additionalTextLabel = new ZeroGLabel(ZeroGLocalizer.getString("Designer.Dashboard.iseries.I5OSCommandView.additionalText"));
        this.commandNameField = new ZeroGTextField();
        this.commandParmsField = new ZeroGTextField();
        this.commandNameField.setEditable(true);
        this.commandParmsField.setEditable(true);
        this.additionalTextField = new ZeroGTextField();
        this.additionalTextField.setEditable(true);
    }

    private void configureLayout() {
        GridBagLayout layout = (GridBagLayout)this.contentPanel.getLayout();
        // Only the third row has a nonzero weight, so spare height goes to the additional-text row
        // and the first two rows keep their preferred height; the 7 entries are minimum sizes in
        // pixels.
        layout.rowWeights = new double[]{0.0, 0.0, 0.1};
        layout.rowHeights = new int[]{7, 7, 7};
        layout.columnWeights = new double[]{0.1, 0.1};
        layout.columnWidths = new int[]{7, 7};
    }

    private void layoutComponents() {
        this.setFont(ZeroGFonts.defaultFont);
        this.configureLayout();
        this.addRow(this.commandNameLabel, this.commandNameField);
        this.addRow(this.commandParmsLabel, this.commandParmsField);
        this.addRow(this.additionalTextLabel, this.additionalTextField);
    }

    // label on the left, field filling the rest of the row
    private void addRow(ZeroGLabel label, ZeroGTextField field) {
        this.contentPanel.addComponent(label, 0, this.nextRow, 1, 1, 0, new Insets(5, 10, 0, 10), 17, 0.0, 0.0);
        this.contentPanel.addComponent(field, 1, this.nextRow, 0, 1, 2, new Insets(5, 5, 0, 10), 13, 1.0, 0.0);
        ++this.nextRow;
    }

    private void addListeners() {
        this.commandNameField.addTextListener(new ZeroGTextListener(){

            public void textValueChanged(ZeroGTextEvent event) {
                i5OSCommandDashboard.this.controller.setCommandName(i5OSCommandDashboard.this.commandNameField.getText());
            }
        });
        // Gaining focus lets the controller clear the placeholder before typing starts; losing
        // focus calls the inherited refresh.
        this.commandNameField.addFocusListener(new FocusAdapter(){

            public void focusLost(FocusEvent e) {
                i5OSCommandDashboard.this.refresh(null);
            }

            public void focusGained(FocusEvent e) {
                i5OSCommandDashboard.this.controller.validateCommandName();
            }
        });
        this.commandParmsField.addTextListener(new ZeroGTextListener(){

            public void textValueChanged(ZeroGTextEvent event) {
                i5OSCommandDashboard.this.controller.setCommandParm(i5OSCommandDashboard.this.commandParmsField.getText());
            }
        });
        this.additionalTextField.addTextListener(new ZeroGTextListener(){

            public void textValueChanged(ZeroGTextEvent event) {
                i5OSCommandDashboard.this.controller.setAdditionalText(i5OSCommandDashboard.this.additionalTextField.getText());
            }
        });
    }

    public void setup() {
        // The current action is cast to i5OSCommand, so this dashboard works only with that action
        // type; populateView then fills all three fields.
        this.controller = new i5OSCommandController((i5OSCommand)this.getAction(), this);
        this.controller.populateView();
    }

    public void setCommandName(String commandName) {
        this.commandNameField.setText(commandName);
    }

    public void setCommandParms(String commandParmList) {
        this.commandParmsField.setText(commandParmList);
    }

    public void setAdditionalText(String additionalText) {
        this.additionalTextField.setText(additionalText);
    }

    /**
     * The controller sets the warning color while the placeholder shows and the normal text color
     * once it is cleared.
     */
    public void setCommandNameColor(Color color) {
        this.commandNameField.setForeground(color);
    }
}
