/*
 * Builds the designer panel for an i5OSLibrary action: five labelled text fields for the source
 * library, destination library, target release, and additional save and restore parameters,
 * stacked one per row in the inherited content panel's grid. The constructor creates the widgets,
 * lays them out, then attaches listeners. setup() must run afterwards, because it creates the
 * i5OSLibraryController that the document listeners and the focus-gained handler call. The
 * controller fills the fields through this class's i5OSLibraryView setters, and each edit sends
 * the field's full text back to it. On the source library field, entering calls the controller's
 * validateSourceLibrary and leaving calls refresh(null).
 */
package com.zerog.ia.designer.iseries;

import com.zerog.ia.designer.customizers.ActionDashboard;
import com.zerog.ia.installer.iseries.i5OSLibrary;

import java.awt.Color;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import unnamed.ZeroGDocumentEvent;
import unnamed.ZeroGDocumentListener;
import unnamed.ZeroGFonts;
import unnamed.ZeroGLabel;
import unnamed.ZeroGResources;
import unnamed.ZeroGTextField;

public class i5OSLibraryDashboard extends ActionDashboard implements i5OSLibraryView
{
    /**
     * Grid row used by the next addRow call. It starts at 0 and grows by one per row, so the order
     * of the addRow calls sets the top-to-bottom order of the rows.
     */
    private int rowIndex;                           // Row counter
    /**
     * Stays null until setup() runs. Every document listener dereferences it, so no field text may
     * change before setup.
     */
    private i5OSLibraryController controller;       // Controller for i5OS Library

    // Labels
    private static String sourceLibraryLabel = ZeroGResources.getString("Designer.Dashboard.iseries.I5OSLibraryView.sourceLibraryName");
    /**
     * Captions are fetched from ZeroGResources once, when the class is initialised, and are shared
     * by every instance.
     */
    private static String destinationLibraryLabel =  ZeroGResources.getString("Designer.Dashboard.iseries.I5OSLibraryView.destinationLibraryName");
    private static String targetReleaseLabel =  ZeroGResources.getString("Designer.Dashboard.iseries.I5OSLibraryView.targetRelease");
    private static String additionalSaveLabel =  ZeroGResources.getString("Designer.Dashboard.iseries.I5OSLibraryView.additionalSaveParameters");
    private static String additionalRestoreLabel =  ZeroGResources.getString("Designer.Dashboard.iseries.I5OSLibraryView.additionalRestoreParameters");

    // Labels for fields
    private ZeroGLabel sourceLibraryField;
    /**
     * Each caption is tied to its value field by setField in initComponents.
     */
    private ZeroGLabel destinationLibraryField;
    private ZeroGLabel targetReleaseField;
    private ZeroGLabel additionalSaveField;
    private ZeroGLabel additionalRestoreField;

    // Column two values
    private ZeroGTextField sourceLibraryValue;
    /**
     * Editable values. Their current text is what the document listeners forward to the
     * controller.
     */
    private ZeroGTextField destinationLibraryValue;
    private ZeroGTextField targetReleaseValue;
    private ZeroGTextField additionalSaveValue;
    private ZeroGTextField additionalRestoreValue;

    /**
     * Constructor
     *
     */
    public i5OSLibraryDashboard()
    {
        super(i5OSLibrary.visualName);
        // Row numbering starts at 0 before layoutComponents adds the first row.
        this.rowIndex = 0;
        // The order matters: the widgets must exist before layoutComponents places them and before
        // addListeners attaches to them. Creating the controller is left to setup(), which reads
        // the edited action from getAction().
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
        // Source library
        this.sourceLibraryValue = new ZeroGTextField();
        this.sourceLibraryField = new ZeroGLabel(sourceLibraryLabel);
        // Pairs this caption with its text field. The other four rows repeat the same pairing.
        this.sourceLibraryField.setField(this.sourceLibraryValue);

        // Destination library
        this.destinationLibraryField = new ZeroGLabel(destinationLibraryLabel);
        this.destinationLibraryValue = new ZeroGTextField();
        this.destinationLibraryField.setField(this.destinationLibraryValue);

        // Target release
        this.targetReleaseField = new ZeroGLabel(targetReleaseLabel);
        this.targetReleaseValue = new ZeroGTextField();
        this.targetReleaseField.setField(this.targetReleaseValue);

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
        // The font and the grid sizes are set before any row is added.
        this.setFont(ZeroGFonts.defaultFont);
        this.configureGrid();
        this.addRow(this.sourceLibraryField, this.sourceLibraryValue);
        this.addRow(this.destinationLibraryField, this.destinationLibraryValue);
        this.addRow(this.targetReleaseField, this.targetReleaseValue);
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

        // Six row entries for five component rows. Rows 0 to 4 have zero weight and the sixth,
        // empty row has 0.1, so any extra height collects below the fields instead of spreading
        // them apart.
        grid.rowWeights = new double[]{ 0.0, 0.0, 0.0, 0.0, 0.0, 0.1};
        // Every row, including the empty filler row, gets a minimum height of 7.
        grid.rowHeights = new int[]{ 7, 7, 7, 7, 7, 7};
        // Both columns get equal weight and a minimum width of 7.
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
        // The label and its value land on the same row because both calls pass the same rowIndex.
        super.contentPanel.addComponent(field, 0, this.rowIndex, 1, 1, 0, new Insets(5, 10, 0, 10), 17, 0.0D, 0.0D);
        super.contentPanel.addComponent(value, 1, this.rowIndex, 0, 1, 2, new Insets(5, 5, 0, 10), 13, 1.0D, 0.0D);
        // Advancing here makes the next call start a new row. After the five calls in
        // layoutComponents, rowIndex is 5.
        this.rowIndex++;
    }

    /**
     * Creates the controller for the edited action.
     */
    public void setup()
    {
        // Create the new controller and populate the view
        this.controller = new i5OSLibraryController((i5OSLibrary)super.getAction(), this);
        // The controller field is assigned on the line before, so any listener fired while the
        // view is being filled already finds it.
        this.controller.populateView();
    }

    /* (non-Javadoc)
     * @see com.zerog.ia.designer.iseries.i5OSLibraryView#setSourceLibrary(java.lang.String)
     */
    public void setSourceLibrary(String value)
    {
        // If setText notifies the document listener, the same text travels back to
        // controller.setSourceLibrary.
        this.sourceLibraryValue.setText(value);
    }

    /* (non-Javadoc)
     * @see com.zerog.ia.designer.iseries.i5OSLibraryView#setDestinationLibrary(java.lang.String)
     */
    public void setDestinationLibrary(String value)
    {
        this.destinationLibraryValue.setText(value);
    }

    /* (non-Javadoc)
     * @see com.zerog.ia.designer.iseries.i5OSLibraryView#setTargetRelease(java.lang.String)
     */
    public void setTargetRelease(String value)
    {
        this.targetReleaseValue.setText(value);
    }

    /* (non-Javadoc)
     * @see com.zerog.ia.designer.iseries.i5OSLibraryView#setAdditionalSaveParameters(java.lang.String)
     */
    public void setAdditionalSaveParameters(String value)
    {
        this.additionalSaveValue.setText(value);
    }
    /* (non-Javadoc)
     * @see com.zerog.ia.designer.iseries.i5OSLibraryView#setAdditionalRestoreParameters(java.lang.String)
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
        // Add document listener to source library
        this.sourceLibraryValue.addDocumentListener(new ZeroGDocumentListener()
        {
            public void documentChanged(ZeroGDocumentEvent event)
            {
                // Sends the whole current text, not just the change, on every edit.
                i5OSLibraryDashboard.this.controller.setSourceLibrary(i5OSLibraryDashboard.this.sourceLibraryValue.getText());
            }
        });

        // Add focus listener to source library
        this.sourceLibraryValue.addFocusListener(new FocusAdapter()
        {
            public void focusLost(FocusEvent e)
            {
                // On leaving the field, the inherited refresh is called with null.
                i5OSLibraryDashboard.this.refresh(null);
            }

            public void focusGained(FocusEvent e)
            {
                // On entering the field, the controller's validateSourceLibrary runs before any
                // typing.
                i5OSLibraryDashboard.this.controller.validateSourceLibrary();
            }
        });

        // Add document listener to destination library
        this.destinationLibraryValue.addDocumentListener(new ZeroGDocumentListener()
        {
            public void documentChanged(ZeroGDocumentEvent e)
            {
                // The destination field's text is stored through the controller's
                // setTargetLibrary.
                i5OSLibraryDashboard.this.controller.setTargetLibrary(i5OSLibraryDashboard.this.destinationLibraryValue.getText());
            }
        });

        // Add document listener to target release
        this.targetReleaseValue.addDocumentListener(new ZeroGDocumentListener()
        {
            public void documentChanged(ZeroGDocumentEvent e)
            {
                i5OSLibraryDashboard.this.controller.setTargetRelease(i5OSLibraryDashboard.this.targetReleaseValue.getText());
            }
        });

        // Add document listener to additionalSaveValue
        this.additionalSaveValue.addDocumentListener(new ZeroGDocumentListener()
        {
            public void documentChanged(ZeroGDocumentEvent e)
            {
                i5OSLibraryDashboard.this.controller.setAdditionalSaveParameters(i5OSLibraryDashboard.this.additionalSaveValue.getText());
            }
        });

        // Add document listener to additionalRestoreValue
        this.additionalRestoreValue.addDocumentListener(new ZeroGDocumentListener()
        {
            public void documentChanged(ZeroGDocumentEvent e)
            {
                // Like the other fields, each change forwards the full field text.
                i5OSLibraryDashboard.this.controller.setAdditionalRestoreParameters(i5OSLibraryDashboard.this.additionalRestoreValue.getText());
            }
        });
    }


    /**
     * This method sets the text color of the source library field
     * @param textColor text color
     */
    public void setTextColor(Color textColor)
    {
        // Only the source library field changes colour. The view interface's setSourceLibraryColor
        // default also ends up here.
        this.sourceLibraryValue.setForeground(textColor);
    }

}
