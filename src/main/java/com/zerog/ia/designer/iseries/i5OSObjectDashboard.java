/*
 * Builds the editing panel for an i5OSObject action: seven label-and-text-field pairs, one per
 * setting, laid out as rows of a two-column GridBagLayout. The constructor creates, lays out and
 * wires the components, but the controller exists only after setup(), which builds an
 * i5OSObjectController over the current action and has it fill the fields through the
 * i5OSObjectView setters. From then on each text change is forwarded to a matching controller
 * setter, so edits flow from view to controller while loads flow from controller to view.
 */
package com.zerog.ia.designer.iseries;

import com.zerog.ia.designer.customizers.ActionDashboard;
import com.zerog.ia.installer.iseries.i5OSObject;

import java.awt.Color;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import unnamed.DesignerFonts;
import unnamed.FieldLabel;
import unnamed.TextChangeListener;
import unnamed.DashboardTextField;
import unnamed.TextChangeEvent;
import unnamed.Localizer;

public class i5OSObjectDashboard extends ActionDashboard implements i5OSObjectView {

    // Label texts
    private static String sourceLibraryNameKey = Localizer.getString(
            "Designer.Dashboard.iseries.I5OSObjectView.sourceLibraryName");
    private static String destinationLibraryNameKey = Localizer.getString(
            "Designer.Dashboard.iseries.I5OSObjectView.destinationLibraryName");
    private static String targetReleaseKey = Localizer.getString(
            "Designer.Dashboard.iseries.I5OSObjectView.targetRelease");
    private static String additionalSaveParametersKey = Localizer.getString(
            "Designer.Dashboard.iseries.I5OSObjectView.additionalSaveParameters");
    private static String additionalRestoreParametersKey = Localizer.getString(
            "Designer.Dashboard.iseries.I5OSObjectView.additionalRestoreParameters");
    private static String sourceObjectNameKey = Localizer.getString(
            "Designer.Dashboard.iseries.I5OSObjectView.sourceObjectName");
    private static String objectTypeKey = Localizer.getString(
            "Designer.Dashboard.iseries.I5OSObjectView.objectType");

    // Labels
    private FieldLabel sourceLibraryLabel;
    private FieldLabel destinationLibraryLabel;
    private FieldLabel targetReleaseLabel;
    private FieldLabel saveParametersLabel;
    private FieldLabel restoreParametersLabel;
    private FieldLabel sourceObjectLabel;
    private FieldLabel objectTypeLabel;

    // Text Fields
    private DashboardTextField sourceLibraryField;
    private DashboardTextField destinationLibraryField;
    private DashboardTextField targetReleaseField;
    private DashboardTextField saveParametersField;
    private DashboardTextField restoreParametersField;
    private DashboardTextField sourceObjectField;
    private DashboardTextField objectTypeField;

    /**
     * Next free grid row; addRow uses it for both cells and then increments it, so it is 7 once
     * construction ends.
     */
    private int rowIndex = 0;
    /**
     * Stays null until setup() runs, and every listener in addListeners dereferences it, so
     * setup() must come before any edit reaches a field.
     */
    private i5OSObjectController controller;


    /**
     * Components must exist before layoutComponents and addListeners touch them, hence this order.
     */
    public i5OSObjectDashboard() {
        super(i5OSObject.DISPLAY_NAME);
        createComponents();
        layoutComponents();
        addListeners();
    }

    /**
     * Creation order is unrelated to display order; only the addRow sequence in layoutComponents
     * decides where each pair appears.
     */
    private void createComponents() {
        sourceObjectLabel = new FieldLabel(sourceObjectNameKey);
        sourceObjectField = new DashboardTextField();
        sourceObjectLabel.attachField(sourceObjectField);

        objectTypeLabel = new FieldLabel(objectTypeKey);
        objectTypeField = new DashboardTextField();
        objectTypeLabel.attachField(objectTypeField);

        sourceLibraryField = new DashboardTextField();
        sourceLibraryLabel = new FieldLabel(sourceLibraryNameKey);
        sourceLibraryLabel.attachField(sourceLibraryField);

        destinationLibraryLabel = new FieldLabel(destinationLibraryNameKey);
        destinationLibraryField = new DashboardTextField();
        destinationLibraryLabel.attachField(destinationLibraryField);

        targetReleaseLabel = new FieldLabel(targetReleaseKey);
        targetReleaseField = new DashboardTextField();
        targetReleaseLabel.attachField(targetReleaseField);

        saveParametersLabel = new FieldLabel(additionalSaveParametersKey);
        saveParametersField = new DashboardTextField();
        saveParametersLabel.attachField(saveParametersField);

        restoreParametersLabel = new FieldLabel(additionalRestoreParametersKey);
        restoreParametersField = new DashboardTextField();
        restoreParametersLabel.attachField(restoreParametersField);
    }

    private void layoutComponents() {
        setFont(DesignerFonts.defaultFont);
        setupGridLayout();
        // Call order is top-to-bottom order: source object lands in row 0 and restore parameters
        // in row 6.
        addRow(sourceObjectLabel, sourceObjectField);
        addRow(objectTypeLabel, objectTypeField);
        addRow(sourceLibraryLabel, sourceLibraryField);
        addRow(destinationLibraryLabel, destinationLibraryField);
        addRow(targetReleaseLabel, targetReleaseField);
        addRow(saveParametersLabel, saveParametersField);
        addRow(restoreParametersLabel, restoreParametersField);

    }

    /**
     * Assumes contentPanel already uses a GridBagLayout, or the cast throws ClassCastException.
     * The arrays have eight entries, one more than the seven rows added, and GridBagLayout adds
     * rows to match, so row 7 stays empty. As the only row with nonzero weight, it takes the spare
     * vertical space and keeps the fields packed at the top. Each row is at least 7 pixels high,
     * and each column gets a weight of at least 0.1.
     */
    private void setupGridLayout() {
        GridBagLayout gridbag = (GridBagLayout) super.contentPanel.getLayout();
        gridbag.rowWeights = new double[]{
                0, 0, 0, 0, 0, 0, 0, 0.1
        };
        gridbag.rowHeights = new int[]{7, 7, 7, 7, 7, 7, 7, 7};
        gridbag.columnWeights = new double[]{.1, 0.1};
        gridbag.columnWidths = new int[]{7, 7};
    }

    /**
     * Puts the label in column 0 and the field in column 1 of the current row, then moves on to
     * the next row.
     */
    private void addRow(FieldLabel label, DashboardTextField textField) {
        super.contentPanel.addConstrained(label, 0, rowIndex, 1, 1, 0,
                new Insets(5, 10, 0, 10), 17, 0.0D, 0.0D);
        super.contentPanel.addConstrained(textField, 1, rowIndex, 0, 1, 2,
                new Insets(5, 5, 0, 10), 13, 1.0D, 0.0D);
        rowIndex++;
    }

    public void setup() {
        // The controller is assigned before populateView runs, so it is in place while the view
        // setters fill the fields.
        controller = new i5OSObjectController((i5OSObject) getAction(), this);
        controller.populateView();
    }

    /**
     * Called by the controller to display values; these setters only change field text and keep no
     * state of their own.
     */
    public void setSourceLibrary(String library) {
        sourceLibraryField.setText(library);
    }

    public void setSourceObject(String object) {
        sourceObjectField.setText(object);
    }

    public void setObjectType(String objectType) {
        objectTypeField.setText(objectType);
    }

    public void setDestinationLibrary(String lib) {
        destinationLibraryField.setText(lib);
    }

    public void setTargetRelease(String release) {
        targetReleaseField.setText(release);
    }

    public void setSaveParameters(String save) {
        saveParametersField.setText(save);
    }

    public void setRestoreParameters(String restore) {
        restoreParametersField.setText(restore);
    }

    /**
     * Each field's text changes go to one controller setter; the destination field feeds
     * setTargetLibrary and the source object field feeds setSourceObjects.
     */
    private void addListeners() {
        sourceLibraryField.addTextChangeListener(new TextChangeListener() {
            public void textChanged(TextChangeEvent e) {
                controller.setSourceLibrary(sourceLibraryField.getText());
            }
        });

        // Source library is the only field here with a focus listener: gaining focus calls the
        // controller's clearEmptySourceLibrary, and losing it calls the inherited refresh with
        // null.
        sourceLibraryField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                refresh(null);
            }

            public void focusGained(FocusEvent e) {
                controller.clearEmptySourceLibrary();
            }
        });

        destinationLibraryField.addTextChangeListener(new TextChangeListener() {
            public void textChanged(TextChangeEvent e) {
                controller.setTargetLibrary(destinationLibraryField.getText());
            }
        });

        targetReleaseField.addTextChangeListener(new TextChangeListener() {
            public void textChanged(TextChangeEvent e) {
                controller.setTargetRelease(targetReleaseField.getText());
            }
        });

        saveParametersField.addTextChangeListener(new TextChangeListener() {
            public void textChanged(TextChangeEvent e) {
                controller.setAdditionalSaveParameters(saveParametersField.getText());
            }
        });

        restoreParametersField.addTextChangeListener(new TextChangeListener() {
            public void textChanged(TextChangeEvent e) {
                controller.setAdditionalRestoreParameters(restoreParametersField.getText());
            }
        });

        sourceObjectField.addTextChangeListener(new TextChangeListener() {
            public void textChanged(TextChangeEvent e) {
                controller.setSourceObjects(sourceObjectField.getText());
            }
        });

        objectTypeField.addTextChangeListener(new TextChangeListener() {
            public void textChanged(TextChangeEvent e) {
                controller.setObjectType(objectTypeField.getText());
            }
        });
    }

    /**
     * Lets the controller recolour the source library field; no other field in this view has a
     * colour setter.
     */
    public void setSourceLibraryForeground(Color color) {
        sourceLibraryField.setForeground(color);
    }

}
