/*
 * Provides the designer panel for an i5OSPTF action: five labelled text fields in a two-column
 * GridBagLayout, built, laid out and wired by the constructor. setup() creates an
 * i5OSPTFController over the current action and calls refreshView, which fills the fields through
 * the i5OSPTFView setters. After that, every text change is passed to the controller. The PTF ID
 * and product ID fields also react to focus, so the controller can swap its empty-value message
 * for a blank field.
 */
package com.zerog.ia.designer.iseries;

import com.zerog.ia.designer.customizers.ActionDashboard;
import com.zerog.ia.installer.iseries.i5OSPTF;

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

public class i5OSPTFDashboard extends ActionDashboard implements i5OSPTFView {

    // Label texts
    private static String productIdKey = Localizer.getString("Designer.Dashboard.iseries.I5OSPTFView.productId");
    /**
     * Label text looked up through Localizer once, when the class is initialised.
     */
    private static String ptfIdKey = Localizer.getString("Designer.Dashboard.iseries.I5OSPTFView.ptfID");
    private static String targetReleaseKey = Localizer.getString("Designer.Dashboard.iseries.I5OSPTFView.targetRelease");
    private static String releaseLevelKey = Localizer.getString("Designer.Dashboard.iseries.I5OSPTFView.releaseLvl");
    private static String delayApplyKey = Localizer.getString("Designer.Dashboard.iseries.I5OSPTFView.delayApply");

    // Labels
    private FieldLabel productIdLabel;
    private FieldLabel ptfIdLabel;
    private FieldLabel targetReleaseLabel;
    private FieldLabel releaseLevelLabel;
    private FieldLabel delayApplyLabel;

    // TextFields
    private DashboardTextField productIdField;
    private DashboardTextField ptfIdField;
    private DashboardTextField targetReleaseField;
    private DashboardTextField releaseLevelField;
    private DashboardTextField delayApplyField;

    /**
     * Next grid row for addRow; it starts at 0 and ends at 5 after layout.
     */
    private int rowIndex = 0;
    /**
     * Null until setup(); the listeners call it directly, so no edit should reach a field before
     * setup() runs.
     */
    private i5OSPTFController controller;

    public i5OSPTFDashboard() {
        super(i5OSPTF.DISPLAY_NAME);
        createComponents();
        layoutComponents();
        addListeners();
    }

    /**
     * Creation order does not matter for display; layoutComponents decides it.
     */
    private void createComponents() {
        releaseLevelLabel = new FieldLabel(releaseLevelKey);
        releaseLevelField = new DashboardTextField();
        releaseLevelLabel.attachField(releaseLevelField);

        delayApplyLabel = new FieldLabel(delayApplyKey);
        delayApplyField = new DashboardTextField();
        delayApplyLabel.attachField(delayApplyField);

        productIdField = new DashboardTextField();
        productIdLabel = new FieldLabel(productIdKey);
        productIdLabel.attachField(productIdField);

        ptfIdLabel = new FieldLabel(ptfIdKey);
        ptfIdField = new DashboardTextField();
        ptfIdLabel.attachField(ptfIdField);

        targetReleaseLabel = new FieldLabel(targetReleaseKey);
        targetReleaseField = new DashboardTextField();
        targetReleaseLabel.attachField(targetReleaseField);
    }

    private void layoutComponents() {
        setFont(DesignerFonts.defaultFont);
        setupGridLayout();
        // Row order: product ID 0, PTF ID 1, release level 2, delay apply 3, target release 4.
        addRow(productIdLabel, productIdField);
        addRow(ptfIdLabel, ptfIdField);
        addRow(releaseLevelLabel, releaseLevelField);
        addRow(delayApplyLabel, delayApplyField);
        addRow(targetReleaseLabel, targetReleaseField);
    }

    /**
     * The arrays describe eight rows although only five get components. GridBagLayout extends the
     * grid to match, leaving rows 5 to 7 empty at a minimum height of 7. Row 7, the only row with
     * weight, soaks up spare vertical space so the fields stay at the top. The cast requires
     * contentPanel to use a GridBagLayout.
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
     * The label goes in column 0 and the field in column 1 of rowIndex, then rowIndex advances.
     */
    private void addRow(FieldLabel label, DashboardTextField textField) {
        super.contentPanel.addConstrained(label, 0, rowIndex, 1, 1, 0,
                new Insets(5, 10, 0, 10), 17, 0.0D, 0.0D);
        super.contentPanel.addConstrained(textField, 1, rowIndex, 0, 1, 2,
                new Insets(5, 5, 0, 10), 13, 1.0D, 0.0D);
        rowIndex++;
    }

    public void setup() {
        // The action given to this dashboard must be an i5OSPTF, or the cast fails.
        i5OSPTF ptf = (i5OSPTF) getAction();
        controller = new i5OSPTFController(ptf, this);
        controller.refreshView();
    }

    private void addListeners() {
        ptfIdField.addTextChangeListener(new TextChangeListener() {
            public void textChanged(TextChangeEvent e) {
                controller.setPtfId(ptfIdField.getText());
            }
        });

        // Gaining focus lets the controller clear its empty-ID message before typing; losing focus
        // calls the inherited refresh with null.
        ptfIdField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                refresh(null);
            }

            public void focusGained(FocusEvent fe) {
                controller.clearPtfIdError();
            }
        });

        productIdField.addTextChangeListener(new TextChangeListener() {
            public void textChanged(TextChangeEvent e) {
                controller.setProductId(productIdField.getText());
            }
        });

        productIdField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                refresh(null);
            }

            public void focusGained(FocusEvent fe) {
                controller.clearProductIdError();
            }
        });

        // These three fields have no empty check, so any text, including an empty string, goes
        // straight to the controller.
        targetReleaseField.addTextChangeListener(new TextChangeListener() {
            public void textChanged(TextChangeEvent e) {
                controller.setTargetRelease(targetReleaseField.getText());
            }
        });

        releaseLevelField.addTextChangeListener(new TextChangeListener() {
            public void textChanged(TextChangeEvent e) {
                controller.setReleaseLevel(releaseLevelField.getText());
            }
        });

        delayApplyField.addTextChangeListener(new TextChangeListener() {
            public void textChanged(TextChangeEvent e) {
                controller.setDelayApply(delayApplyField.getText());
            }
        });
    }

    /**
     * Setters called by the controller; they only change field text or colour.
     */
    public void setPtfId(String ptfId) {
        ptfIdField.setText(ptfId);
    }

    public void setProductId(String productId) {
        productIdField.setText(productId);
    }

    public void setTargetRelease(String targetRelease) {
        targetReleaseField.setText(targetRelease);
    }

    public void setDelayApply(String delayApply) {
        delayApplyField.setText(delayApply);
    }

    public void setReleaseLevel(String releaseLevel) {
        releaseLevelField.setText(releaseLevel);
    }

    public void setPtfIdForeground(Color color) {
        ptfIdField.setForeground(color);
    }

    public void setProductIdForeground(Color color) {
        productIdField.setForeground(color);
    }
}
