/*
 * Builds the designer panel for an i5OSLicensedPgm action: eight labelled text fields and a yes/no
 * combo box for resaving each build, stacked one per row in the inherited content panel's grid.
 * The constructor creates, lays out and wires the widgets. setup() then creates the
 * i5OSLicensedPgmController and lets it fill the panel through the i5OSLicensedPgmView setters.
 * Each text edit sends the field's full text to the matching controller setter, and a combo choice
 * sends the chosen caption. On the product ID field, entering lets the controller remove its
 * empty-value hint, and leaving calls refresh(null).
 */
package com.zerog.ia.designer.iseries;

import com.zerog.ia.designer.customizers.ActionDashboard;
import com.zerog.ia.installer.iseries.i5OSLicensedPgm;

import java.awt.Color;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import unnamed.ZeroGComboBox;
import unnamed.ZeroGDocumentEvent;
import unnamed.ZeroGDocumentListener;
import unnamed.ZeroGFonts;
import unnamed.ZeroGLabel;
import unnamed.ZeroGResources;
import unnamed.ZeroGTextField;

public class i5OSLicensedPgmDashboard extends ActionDashboard implements i5OSLicensedPgmView, ActionListener
{
    /**
     * Next grid row. addRow and addComboRow share it, so rows appear in the order of the calls.
     */
    private int rowIndex = 0;                                   // Row counter
    /**
     * Stays null until setup(). The document listeners and actionPerformed dereference it.
     */
    private i5OSLicensedPgmController controller;               // Controller for i5OSLicensedPgm

    // Labels for fields
    private static String productIdLabel = ZeroGResources.getString("Designer.Dashboard.iseries.I5OSLicensedPgmView.productId");
    /**
     * Captions are resolved from resource keys once, when the class is initialised.
     */
    private static String languageLabel = ZeroGResources.getString("Designer.Dashboard.iseries.I5OSLicensedPgmView.language");
    private static String targetReleaseLabel = ZeroGResources.getString("Designer.Dashboard.iseries.I5OSLicensedPgmView.targetRelease");
    private static String additionalSaveLabel = ZeroGResources.getString("Designer.Dashboard.iseries.I5OSLicensedPgmView.additionalSaveParameters");
    private static String additionalRestoreLabel = ZeroGResources.getString("Designer.Dashboard.iseries.I5OSLicensedPgmView.additionalRestoreParameters");
    private static String releaseLvlLabel = ZeroGResources.getString("Designer.Dashboard.iseries.I5OSLicensedPgmView.releaseLvl");
    private static String objtypeLabel = ZeroGResources.getString("Designer.Dashboard.iseries.I5OSLicensedPgmView.objtype");
    private static String optionLabel = ZeroGResources.getString("Designer.Dashboard.iseries.I5OSLicensedPgmView.option");
    private static String resaveLabel = ZeroGResources.getString("Designer.Dashboard.iseries.I5OSLicensedPgmView.resaveEachBuildString");

    /**
     * Combo item texts. yesLabel is index 0 and noLabel is index 1, the mapping that both
     * setResaveEachBuild and actionPerformed rely on.
     */
    private static String yesLabel = ZeroGResources.getString("Designer.Dashboard.iseries.I5OSLicensedPgmView.yes");
    private static String noLabel = ZeroGResources.getString("Designer.Dashboard.iseries.I5OSLicensedPgmView.no");

    // Labels
    private ZeroGLabel productIdField;            // Product ID
    private ZeroGLabel languageField;             // Language
    private ZeroGLabel targetReleaseField;        // Target release
    private ZeroGLabel additionalSaveField;       // Additional save
    private ZeroGLabel additionalRestoreField;    // Additional restore
    private ZeroGLabel releaseLvlField;            // Release level
    private ZeroGLabel objtypeField;            // Object type
    private ZeroGLabel optionField;            // Option
    private ZeroGLabel resaveField;                // Resave field

    // Values
    private ZeroGTextField productIdValue;            // Product ID value
    private ZeroGTextField languageValue;             // Language value
    private ZeroGTextField targetReleaseValue;        // Target release value
    private ZeroGTextField additionalSaveValue;       // Additional save value
    private ZeroGTextField additionalRestoreValue;    // Additional restore value
    private ZeroGTextField releaseLvlValue;            // Release level
    private ZeroGTextField objtypeValue;            // Object type
    private ZeroGTextField optionValue;            // Option

    /**
     * The only non-text value. Its choice is stored as upper-cased caption text, not as a boolean.
     */
    private ZeroGComboBox resaveCombo;                // Resave combo box



    /**
     * Constructor
     *
     */
    public i5OSLicensedPgmDashboard()
    {
        // The widgets must exist before layoutComponents and addListeners use them.
        super(i5OSLicensedPgm.visualName);
        this.initComponents();
        this.layoutComponents();
        this.addListeners();
    }

    /**
     * Creates the labels and their value fields.
     *
     */
    private void initComponents()
    {
        // Release level
        this.releaseLvlField = new ZeroGLabel(releaseLvlLabel);
        // The creation order here does not set the display order; layoutComponents does.
        this.releaseLvlValue = new ZeroGTextField();
        this.releaseLvlField.setField(this.releaseLvlValue);

        // Object type
        this.objtypeField = new ZeroGLabel(objtypeLabel);
        this.objtypeValue = new ZeroGTextField();
        this.objtypeField.setField(this.objtypeValue);

        // Option
        this.optionField = new ZeroGLabel(optionLabel);
        this.optionValue = new ZeroGTextField();
        this.optionField.setField(this.optionValue);

        // Product ID
        this.productIdValue = new ZeroGTextField();
        this.productIdField = new ZeroGLabel(productIdLabel);
        this.productIdField.setField(this.productIdValue);

        // Language
        this.languageField = new ZeroGLabel(languageLabel);
        this.languageValue = new ZeroGTextField();
        this.languageField.setField(this.languageValue);

        // Target release
        this.targetReleaseField = new ZeroGLabel(targetReleaseLabel);
        this.targetReleaseValue = new ZeroGTextField();
        this.targetReleaseField.setField(this.targetReleaseValue);

        // Resave
        this.resaveField = new ZeroGLabel(resaveLabel);
        // The item order fixes the index mapping: 0 means yes and 1 means no.
        this.resaveCombo = new ZeroGComboBox(new String[]{yesLabel,noLabel});
        // Starts on yes. The action listener is not registered yet, so this first selection never
        // reaches the controller.
        this.resaveCombo.setSelectedIndex(0);

        // Additional save
        this.additionalSaveField = new ZeroGLabel(additionalSaveLabel);
        this.additionalSaveValue = new ZeroGTextField();
        this.additionalSaveField.setField(this.additionalSaveValue);

        // Additional restore
        this.additionalRestoreField = new ZeroGLabel(additionalRestoreLabel);
        this.additionalRestoreValue = new ZeroGTextField();
        this.additionalRestoreField.setField(this.additionalRestoreValue);
    }

    /**
     * This method organizes the components on the panel.
     */
    private void layoutComponents()
    {
        this.setFont(ZeroGFonts.defaultFont);
        this.configureGrid();
        // Nine rows with indices 0 to 8. The combo sits at row 6, between the target release and
        // the additional save parameters.
        this.addRow(this.productIdField, this.productIdValue);
        this.addRow(this.languageField, this.languageValue);
        this.addRow(this.releaseLvlField, this.releaseLvlValue);
        this.addRow(this.objtypeField, this.objtypeValue);
        this.addRow(this.optionField, this.optionValue);
        this.addRow(this.targetReleaseField, this.targetReleaseValue);
        this.addComboRow(this.resaveField, this.resaveCombo);
        this.addRow(this.additionalSaveField, this.additionalSaveValue);
        this.addRow(this.additionalRestoreField, this.additionalRestoreValue);
    }

    /**
     * Configures the rows and columns of the grid.
     */
    private void configureGrid()
    {
        // The content panel must use a GridBagLayout, otherwise this cast throws
        // ClassCastException.
        GridBagLayout grid = (GridBagLayout)super.contentPanel.getLayout();

        // Ten row entries for nine component rows. Only the tenth, empty row has weight, so spare
        // height gathers beneath the fields.
        grid.rowWeights = new double[]{ 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.1};
        grid.rowHeights = new int[]{ 7, 7, 7, 7, 7, 7, 7, 7, 7, 7};
        grid.columnWeights = new double[]{ 0.1, 0.1};
        grid.columnWidths = new int[]{ 7, 7};
    }

    /**
     * Adds a label and its value field as the next row of the panel.
     *
     * @param field Field label
     * @param value Field's value
     */
    private void addRow(ZeroGLabel field, ZeroGTextField value)
    {
        // The label and its value share the row given by the current rowIndex.
        super.contentPanel.addComponent(field, 0, this.rowIndex, 1, 1, 0, new Insets(5, 10, 0, 10), 17, 0.0D, 0.0D);
        super.contentPanel.addComponent(value, 1, this.rowIndex, 0, 1, 2, new Insets(5, 5, 0, 10), 13, 1.0D, 0.0D);
        this.rowIndex++;
    }

    /**
     * Adds a label and its combo box as the next row of the panel.
     *
     * @param field Field label
     * @param combo Field's combo box
     */
    private void addComboRow(ZeroGLabel field, ZeroGComboBox combo)
    {
        // Same placement as addRow, but for a combo box in the value column.
        super.contentPanel.addComponent(field, 0, this.rowIndex, 1, 1, 0, new Insets(5, 10, 0, 10), 17, 0.0D, 0.0D);
        super.contentPanel.addComponent(combo, 1, this.rowIndex, 0, 1, 2, new Insets(5, 5, 0, 10), 13, 1.0D, 0.0D);
        this.rowIndex++;
    }

    /**
     * Creates the controller for the edited action.
     */
    public void setup()
    {
        // Create the new controller and populate the view
        this.controller = new i5OSLicensedPgmController((i5OSLicensedPgm)super.getAction(), this);
        // The controller is assigned just before this call, so listeners fired while the fields
        // are being filled find it.
        this.controller.populateView();
    }

    /* (non-Javadoc)
     * @see com.zerog.ia.designer.iseries.i5OSLicensedPgmView#setProductId(java.lang.String)
     */
    public void setProductId(String value)
    {
        // When the stored ID is empty, the controller first sets the hint colour and then passes
        // its hint message here.
        this.productIdValue.setText(value);
    }

    /* (non-Javadoc)
     * @see com.zerog.ia.designer.iseries.i5OSLicensedPgmView#setReleaseLevel(java.lang.String)
     */
    public void setReleaseLevel(String value)
    {
        this.releaseLvlValue.setText(value);
    }

    /* (non-Javadoc)
     * @see com.zerog.ia.designer.iseries.i5OSLicensedPgmView#setObjectType(java.lang.String)
     */
    public void setObjectType(String value)
    {
        this.objtypeValue.setText(value);
    }

    /* (non-Javadoc)
     * @see com.zerog.ia.designer.iseries.i5OSLicensedPgmView#setLanguage(java.lang.String)
     */
    public void setLanguage(String value)
    {
        this.languageValue.setText(value);
    }

    /* (non-Javadoc)
     * @see com.zerog.ia.designer.iseries.i5OSLicensedPgmView#setResaveEachBuild(java.lang.String)
     */
    public void setResaveEachBuild(String value)
    {
    	// Case-insensitive match against the yes caption. Any other value, including an empty
    	// string, selects No. For example, a caption Yes is stored as YES and still selects index
    	// 0.
    	if(value.equalsIgnoreCase(yesLabel))
            this.resaveCombo.setSelectedIndex(0);
    	else
            this.resaveCombo.setSelectedIndex(1);
    }

    /* (non-Javadoc)
     * @see com.zerog.ia.designer.iseries.i5OSLicensedPgmView#setOption(java.lang.String)
     */
    public void setOption(String value)
    {
        this.optionValue.setText(value);
    }

    /* (non-Javadoc)
     * @see com.zerog.ia.designer.iseries.i5OSLicensedPgmView#setTargetRelease(java.lang.String)
     */
    public void setTargetRelease(String value)
    {
        this.targetReleaseValue.setText(value);
    }

    /* (non-Javadoc)
     * @see com.zerog.ia.designer.iseries.i5OSLicensedPgmView#setAdditionalSaveParameters(java.lang.String)
     */
    public void setAdditionalSaveParameters(String value)
    {
        this.additionalSaveValue.setText(value);
    }
    /* (non-Javadoc)
     * @see com.zerog.ia.designer.iseries.i5OSLicensedPgmView#setAdditionalRestoreParameters(java.lang.String)
     */
    public void setAdditionalRestoreParameters(String value)
    {
        this.additionalRestoreValue.setText(value);
    }


    /**
     * This method adds listeners to all the gui components
     */
    private void addListeners()
    {
        // Add document listener to productIdValue
        this.productIdValue.addDocumentListener(new ZeroGDocumentListener()
        {
            public void documentChanged(ZeroGDocumentEvent e)
            {
                // Every change sends the full text. The controller ignores it when it equals the
                // empty-ID hint.
                i5OSLicensedPgmDashboard.this.controller.setProductId(i5OSLicensedPgmDashboard.this.productIdValue.getText());
            }
        });

        // Add focus listener to productIdValue for when it is empty
        this.productIdValue.addFocusListener(new FocusAdapter()
        {
            public void focusLost(FocusEvent e)
            {
                // On leaving the field, the inherited refresh is called with null.
                i5OSLicensedPgmDashboard.this.refresh(null);
            }

            public void focusGained(FocusEvent e)
            {
                // Entering the field clears the hint only when the stored ID is empty.
                i5OSLicensedPgmDashboard.this.controller.clearEmptyProductId();
            }
        });

        // Add document listener to targetReleaseValue
        this.targetReleaseValue.addDocumentListener(new ZeroGDocumentListener()
        {
            public void documentChanged(ZeroGDocumentEvent e)
            {
                i5OSLicensedPgmDashboard.this.controller.setTargetRelease(i5OSLicensedPgmDashboard.this.targetReleaseValue.getText());
            }
        });

        // Add document listener to additionalSaveValue
        this.additionalSaveValue.addDocumentListener(new ZeroGDocumentListener()
        {
            public void documentChanged(ZeroGDocumentEvent e)
            {
                i5OSLicensedPgmDashboard.this.controller.setAdditionalSaveParameters(i5OSLicensedPgmDashboard.this.additionalSaveValue.getText());
            }
        });

        // Add document listener to additionalRestoreValue
        this.additionalRestoreValue.addDocumentListener(new ZeroGDocumentListener()
        {
            public void documentChanged(ZeroGDocumentEvent e)
            {
                i5OSLicensedPgmDashboard.this.controller.setAdditionalRestoreParameters(i5OSLicensedPgmDashboard.this.additionalRestoreValue.getText());
            }
        });

        // Add document listener to optionValue
        this.optionValue.addDocumentListener(new ZeroGDocumentListener()
        {
            public void documentChanged(ZeroGDocumentEvent e)
            {
                i5OSLicensedPgmDashboard.this.controller.setOption(i5OSLicensedPgmDashboard.this.optionValue.getText());
            }
        });

        // Add document listener to releaseLvlValue
        this.releaseLvlValue.addDocumentListener(new ZeroGDocumentListener()
        {
            public void documentChanged(ZeroGDocumentEvent e)
            {
                i5OSLicensedPgmDashboard.this.controller.setReleaseLevel(i5OSLicensedPgmDashboard.this.releaseLvlValue.getText());
            }
        });

        // Add document listener to objtypeValue
        this.objtypeValue.addDocumentListener(new ZeroGDocumentListener()
        {
            public void documentChanged(ZeroGDocumentEvent e)
            {
                i5OSLicensedPgmDashboard.this.controller.setObjectType(i5OSLicensedPgmDashboard.this.objtypeValue.getText());
            }
        });

        // Same forwarding as the anonymous listeners above, written as a lambda.
        this.languageValue.addDocumentListener(e -> this.controller.setLanguage(this.languageValue.getText()));
        // The dashboard itself handles combo changes in actionPerformed.
        this.resaveCombo.addActionListener(this);
    }


    /* (non-Javadoc)
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent event)
    {
        // Check if the resave combo box was changed
    	if( event.getSource().equals(resaveCombo) ){
    		// Index 0 sends the yes caption and any other index sends the no caption. The
    		// controller upper-cases it before storing.
    		if(resaveCombo.getSelectedIndex() == 0)
                this.controller.setResaveEachBuild(yesLabel);
    		else
                this.controller.setResaveEachBuild(noLabel);
        }
    }

    /**
     * This method sets the text color of the product id field
     * @param textColor text color
     */
    public void setTextColor(Color textColor)
    {
        // Only the product ID field's colour changes. The controller uses this to show the hint
        // colour and to restore the normal colour.
        this.productIdValue.setForeground(textColor);
    }
}
