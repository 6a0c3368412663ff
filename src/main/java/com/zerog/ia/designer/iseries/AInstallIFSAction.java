/*
 * Customizes an InstallIFSAction. It lays out a title, an instructions area with its hint, a
 * prompt and a fixed install-task label, and it turns off setup()'s magic-folder selection. The
 * base class supplies the fields, listeners and write-back logic; this class adds only the task
 * label and casts the action more narrowly.
 */
package com.zerog.ia.designer.iseries;

import com.zerog.ia.installer.iseries.InstallIFSAction;
import com.zerog.ia.installer.util.IAStatement;

import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.ZeroGLabel;
import unnamed.ZeroGStrings;

/**
 * A customizer for InstallIFSActions
 *
 */
public class AInstallIFSAction extends AAbstractIFSChooser implements ActionListener {
    /**
     * createComponents() assigns this from inside the base constructor, before this class's field
     * initializers run. Because it has no initializer, that value is not overwritten afterwards.
     */
    private ZeroGLabel installTaskField;
    public String titleText2 = ZeroGStrings.getString("Designer.Customizer.title");
    public String promptText2 = ZeroGStrings.getString("Designer.Customizer.prompt");
    public String instructionsText2 = ZeroGStrings.getString("Designer.Customizer.instructions");

    /**
     * Constructs a panel.
     */
    public AInstallIFSAction() {
        super(InstallIFSAction.VISUAL_NAME);
        // Runs after the base constructor has built everything but before setup(), so setup()
        // leaves the folder chooser without a selection.
        setMagicFolderEnabled(false);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.zerog.ia.designer.iseries.AAbstractIFSChooser#createComponents()
     */
    public void createComponents() {
        super.createComponents();

        String platforms = ZeroGStrings.getString("Designer.Customizer.platforms");
        // The label text is a template whose #TASK_NAME# token is replaced with the platforms
        // string.
        IAStatement statement = new IAStatement(ZeroGStrings.getString("Designer.Customizer.AInstallIFSAction.setInstallFolderTask"));
        statement.replaceToken("#TASK_NAME#", platforms);
        installTaskField = new ZeroGLabel(statement.toString());
    }

    /*
     * (non-Javadoc)
     *
     * @see com.zerog.ia.designer.iseries.AAbstractIFSChooser#createPanels()
     */
    public void createPanels() {
        // Each row puts a label in column 0 and its field in column 1, and row advances after each
        // pair.
        int row = 0;
        contentPanel.addComponent(super.titleLabel, 0, row, 1, 1, 0, new Insets(10, 10, 0, 0), 17, 0.0, 0.0);
        contentPanel.addComponent(stepTitleField, 1, row, 0, 1, 2, new Insets(10, 5, 0, 10), 17, 1.0, 0.0);
        row++;

        contentPanel.addComponent(super.instructionsLabel, 0, row, 1, 1, 0, new Insets(2, 10, 0, 0), 18, 0.0, 0.0);
        contentPanel.addComponent(additionalTextField, 1, row, 0, 1, 1, new Insets(2, 5, 0, 10), 17, 1.0, 1.0);
        row++;

        // The hint sits alone in column 1 on the row below the instructions area, directly under
        // the text it describes.
        contentPanel.addComponent(hintLabel, 1, row, 0, 1, 2, new Insets(-1, 5, 0, 10), 17, 1.0, 0.0);
        row++;

        contentPanel.addComponent(super.promptLabel, 0, row, 1, 1, 0, new Insets(2, 10, 0, 0), 17, 0.0, 0.0);
        contentPanel.addComponent(promptField, 1, row, 0, 1, 2, new Insets(2, 5, 0, 10), 17, 1.0, 0.0);
        row++;

        // The task label starts at column 0 on the last row and has no field beside it.
        contentPanel.addComponent(installTaskField, 0, row, 0, 1, 0, new Insets(7, 10, 0, 10), 17, 1.0, 0.0);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.zerog.ia.designer.iseries.AAbstractIFSChooser#setup()
     */
    public void setup() {
        super.setup();
    }

    /*
     * (non-Javadoc)
     *
     * @see com.zerog.ia.designer.iseries.AAbstractIFSChooser#addListeners()
     */
    public void addListeners() {
        super.addListeners();
    }

    /*
     * (non-Javadoc)
     *
     * @see com.zerog.ia.designer.iseries.AAbstractIFSChooser#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent actionEvent) {
        Component source = (Component) actionEvent.getSource();
        if (chooser == null) {
            // Casting to InstallIFSAction makes any other action type fail here, before the base
            // handler runs.
            chooser = (InstallIFSAction) getAction();
        }

        super.actionPerformed(actionEvent);
    }

}
