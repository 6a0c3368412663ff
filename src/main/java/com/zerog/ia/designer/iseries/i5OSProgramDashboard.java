/*
 * Builds four labelled text rows for an i5OSProgram action, in the order the addRow calls run, and
 * forwards every edit of a field to the matching setter of a controller made in setup. The
 * controller in turn fills the fields and colors the name and library fields through this class's
 * setters. The focus listeners let it clear and show the errors of those two fields.
 */
package com.zerog.ia.designer.iseries;

import com.zerog.ia.designer.customizers.ActionDashboard;
import com.zerog.ia.installer.iseries.i5OSProgram;

import java.awt.Color;
import java.awt.Insets;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.function.Consumer;

import unnamed.DashboardTextField;
import unnamed.DesignerFonts;
import unnamed.FieldLabel;
import unnamed.Localizer;
import unnamed.TextChangeEvent;
import unnamed.TextChangeListener;

/**
 * Dashboard that edits an i5OSProgram action (a program call): one row per field, each edit
 * passed to the i5OSProgramController, which writes it back through updateField.
 */
public class i5OSProgramDashboard extends ActionDashboard implements i5OSProgramView {
    private final DashboardTextField pgmNameField = new DashboardTextField();
    private final DashboardTextField pgmLibField = new DashboardTextField();
    private final DashboardTextField parmListField = new DashboardTextField();
    private final DashboardTextField targetReleaseField = new DashboardTextField();

    /**
     * Next free grid row; addRow puts the label and the field on it and then advances it.
     */
    private int rowIndex = 0;
    private i5OSProgramController controller;

    public i5OSProgramDashboard() {
        super(i5OSProgram.DISPLAY_NAME);
        setFont(DesignerFonts.defaultFont);
        // The lambdas read controller only when an edit fires; a method reference such as
        // controller::setPgmName would read it here, where it is still null, and throw.
        addRow("pgmName", pgmNameField, text -> controller.setPgmName(text));
        addRow("pgmLib", pgmLibField, text -> controller.setPgmLib(text));
        addRow("parmList", parmListField, text -> controller.setParmList(text));
        addRow("targetRelease", targetReleaseField, text -> controller.setTargetRelease(text));
        // Leaving a name field shows its message again when it is empty; entering it clears the message.
        pgmNameField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                refresh(null);
            }

            public void focusGained(FocusEvent e) {
                controller.clearPgmNameError();
            }
        });
        pgmLibField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                refresh(null);
            }

            public void focusGained(FocusEvent e) {
                controller.clearPgmLibError();
            }
        });
    }

    private void addRow(String theKey, DashboardTextField theField, Consumer<String> theSetter) {
        FieldLabel aLabel = new FieldLabel(Localizer.getString("Designer.Dashboard.iseries.I5OSProgramView." + theKey));
        aLabel.attachField(theField);
        super.contentPanel.addConstrained(aLabel, 0, rowIndex, 1, 1, 0, new Insets(5, 10, 0, 10), 17, 0.0D, 0.0D);
        super.contentPanel.addConstrained(theField, 1, rowIndex, 0, 1, 2, new Insets(5, 5, 0, 10), 13, 1.0D, 0.0D);
        rowIndex++;
        // Every text change sends the field's whole current text, not just the change.
        theField.addTextChangeListener(new TextChangeListener() {
            public void textChanged(TextChangeEvent e) {
                theSetter.accept(theField.getText());
            }
        });
    }

    public void setup() {
        // The controller is assigned before refreshView, so that field text set during the
        // refresh, if it fires the change listeners, reaches a controller and not null.
        controller = new i5OSProgramController((i5OSProgram) getAction(), this);
        controller.refreshView();
    }

    /**
     * The set and foreground methods are the view side the controller calls; they only touch the
     * fields.
     */
    public void setPgmName(String pgmName) {
        pgmNameField.setText(pgmName);
    }

    public void setPgmLib(String pgmLib) {
        pgmLibField.setText(pgmLib);
    }

    public void setParmList(String parmList) {
        parmListField.setText(parmList);
    }

    public void setTargetRelease(String targetRelease) {
        targetReleaseField.setText(targetRelease);
    }

    public void setPgmNameForeground(Color color) {
        pgmNameField.setForeground(color);
    }

    public void setPgmLibForeground(Color color) {
        pgmLibField.setForeground(color);
    }
}
