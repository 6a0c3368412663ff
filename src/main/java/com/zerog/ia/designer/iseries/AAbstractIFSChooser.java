/*
 * Edits an AbstractIFSChooser action in the designer. The constructor builds the widgets, asks the
 * subclass to lay them out, and then wires the listeners, in that order because layout and
 * listeners both use the widgets just made. setup() copies the action's values into the fields and
 * shows placeholder text in placeholder colour wherever a value is blank. Later edits flow back
 * one at a time through actionPerformed, handleFieldEvent and itemStateChanged, and each of these
 * writes a named property on the action with setActionProperty. The chooser field holds the
 * action; a handler fills it if an event arrives before setup().
 */
package com.zerog.ia.designer.iseries;

import com.zerog.ia.designer.customizers.InstallPanelActionDashboard;
import com.zerog.ia.installer.actions.InstallPanelAction;
import com.zerog.ia.installer.iseries.AbstractIFSChooser;
import com.zerog.ia.installer.util.VariableFacade;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.File;

import javax.swing.text.JTextComponent;

import unnamed.ZeroGColors;
import unnamed.ZeroGPanel;
import unnamed.ZeroGFonts;
import unnamed.ZeroGTextArea;
import unnamed.ZeroGCheckBox;
import unnamed.ZeroGPanelUtil;
import unnamed.ZeroGLabel;
import unnamed.ZeroGFieldListener;
import unnamed.ZeroGTextField;
import unnamed.ZeroGComponentFactory;
import unnamed.ZeroGMagicFolderChooser;
import unnamed.ZeroGFieldEvent;
import unnamed.ZeroGStrings;

/**
 * A customizer for com.zerog.ia.installer.iseries.AbstractIFSChooser
 *
 */
public abstract class AAbstractIFSChooser extends InstallPanelActionDashboard implements ActionListener, ItemListener, ZeroGFieldListener {
    public ZeroGLabel titleLabel;
    public ZeroGLabel instructionsLabel;
    public ZeroGLabel promptLabel;
    public ZeroGLabel selectedFileLabel;
    public ZeroGLabel defaultFileLabel;
    public ZeroGLabel pathSeparatorLabel;
    public ZeroGLabel parentFolderLabel;
    public ZeroGLabel hintLabel;
    public ZeroGLabel resultLabel;
    public ZeroGMagicFolderChooser magicFolderChooser;
    public ZeroGTextField stepTitleField;
    public ZeroGTextField promptField;
    public ZeroGTextField selectionField;
    public ZeroGTextField defaultFileField;
    public ZeroGTextField parentFolderField;
    public ZeroGTextArea additionalTextField;
    public ZeroGCheckBox manualEntryCheckBox;

    /**
     * Not assigned in this class, so only a subclass can set it; setBackground checks it for null
     * for that reason.
     */
    public ZeroGPanel chooserPanel;

    /**
     * Read only by setup(). When false, the folder chooser starts without the action's folder
     * selected, but picking a folder still writes it to the action.
     */
    public boolean magicFolderEnabled = true;
    /**
     * Stays null unless a subclass assigns it, and while it is null, adding or removing a listener
     * has no effect.
     */
    public PropertyChangeSupport propertyChangeSupport = null;

    /**
     * The action being edited. setup() sets it, or the first event handler to run does if that
     * comes earlier.
     */
    public AbstractIFSChooser chooser;
    public static VariableFacade variableFacade = VariableFacade.getInstance();

    /**
     * createComponents() reads these label texts from inside the constructor. Field initializers
     * run before the constructor body, so the texts are already set by then.
     */
    public String titleText = ZeroGStrings.getString("Designer.Customizer.title");
    public String promptText = ZeroGStrings.getString("Designer.Customizer.prompt");
    public String defaultFileText = ZeroGStrings.getString("Designer.Customizer.defaultFile");
    public String selectedFileText = ZeroGStrings.getString("Designer.Customizer.selectedFile");
    public String parentFolderText = ZeroGStrings.getString("Designer.Customizer.parentFolder");
    public String instructionsText = ZeroGStrings.getString("Designer.Customizer.instructions");

    public AAbstractIFSChooser() {
        this(InstallPanelAction.DEFAULT_TITLE);
    }

    /**
     * The call order matters: createPanels() places the widgets that createComponents() made, and
     * addListeners() registers on them, so swapping the calls would hit null fields. A subclass
     * override of createComponents() runs before that subclass's own field initializers, so any
     * field it sets there must have no initializer.
     */
    public AAbstractIFSChooser(String title) {
        super(title);
        setFont(ZeroGFonts.defaultFont);
        createComponents();
        createPanels();
        addListeners();
        ZeroGPanelUtil.initPanel(contentPanel);
    }

    public void createComponents() {
        titleLabel = new ZeroGLabel(titleText);
        promptLabel = new ZeroGLabel(promptText);
        defaultFileLabel = new ZeroGLabel(defaultFileText);
        selectedFileLabel = new ZeroGLabel(selectedFileText);
        parentFolderLabel = new ZeroGLabel(parentFolderText);

        instructionsLabel = new ZeroGLabel(instructionsText);
        // Shows the platform's separator, for example "/" on Unix or "\" on Windows.
        pathSeparatorLabel = new ZeroGLabel(File.separator, 0);
        hintLabel = new ZeroGLabel(ZeroGStrings.getString("Designer.Customizer.AAbstractIFSChooser.leaveBlankToHideText"));

        resultLabel = new ZeroGLabel(ZeroGStrings.getString("Designer.Customizer.Result"));

        // Builds magicFolderChooser, which addListeners() relies on later in the constructor.
        populateMagicFolders();

        stepTitleField = new ZeroGTextField();
        promptField = new ZeroGTextField();
        defaultFileField = new ZeroGTextField();
        // Blocks both path separators and the other characters Windows forbids in file names, so
        // this field takes a bare file name.
        defaultFileField.setInvalidCharacters("\\/:*?\"<>|");

        selectionField = new ZeroGTextField();
        parentFolderField = new ZeroGTextField();
        additionalTextField = new ZeroGTextArea("", 1, 20);

        // The label describes disabling entry, so a checked box stands for a false
        // canManuallyEnterPath; setup() and actionPerformed() both apply that inversion.
        manualEntryCheckBox = new ZeroGCheckBox(ZeroGStrings.getString("Designer.Customizer.AAbstractIFSChooser.disableManualUserPathEntry"), false);
    }

    public abstract void createPanels();

    public void addListeners() {
        magicFolderChooser.addItemListener(this);
        stepTitleField.addFieldListener(this);
        promptField.addFieldListener(this);
        defaultFileField.addFieldListener(this);
        selectionField.addFieldListener(this);
        parentFolderField.addFieldListener(this);
        additionalTextField.addFieldListener(this);
        manualEntryCheckBox.addActionListener(this);
    }

    /**
     * Creates a new chooser each time it is called and seeds it with a fixed set of folders. It
     * must run before addListeners(), which registers on the chooser.
     */
    public void populateMagicFolders() {
        magicFolderChooser = ZeroGComponentFactory.createMagicFolderChooser();
        magicFolderChooser.addMagicFolderId(139023);
        magicFolderChooser.addMagicFolder(MagicFolder.get(155));
        magicFolderChooser.addMagicFolder(MagicFolder.get(156));
        magicFolderChooser.addMagicFolder(MagicFolder.get(158));
        magicFolderChooser.addMagicFolder(MagicFolder.get(993));
    }

    /**
     * May be called before a subclass has assigned chooserPanel, which is why chooserPanel is
     * checked for null first.
     */
    public void setBackground(Color color) {
        super.setBackground(color);
        if (chooserPanel != null) {
            chooserPanel.setBackground(color);
        }
    }

    /**
     * Sets whether setup() selects the action's Magic Folder in the Magic Folder
     * chooser.  By default, it does.
     *
     * @param value Whether the action's Magic Folder is selected during setup.
     */
    public void setMagicFolderEnabled(boolean value) {
        magicFolderEnabled = value;
    }

    public void setup() {
        super.setup();
        // The cast throws ClassCastException if the dashboard holds some other kind of action.
        chooser = (AbstractIFSChooser) getAction();
        if (magicFolderEnabled) {
            magicFolderChooser.setSelectedMagicFolderName(chooser.getMagicFolderName());
        }

        // A null, empty or whitespace-only title shows the default step title in placeholder
        // colour. handleFieldEvent ignores that text, so the placeholder is never saved as the
        // title.
        String stepTitle = chooser.getStepTitle();
        if (stepTitle == null || stepTitle.trim().equals("")) {
            stepTitleField.setText(InstallPanelAction.DEFAULT_STEP_TITLE);
            stepTitleField.setForeground(ZeroGColors.getPlaceholderColor());
        } else {
            stepTitleField.setText(stepTitle);
            stepTitleField.setForeground(ZeroGColors.getTextColor());
        }

        // The selection and parent folder variables use the same placeholder scheme, with the
        // no-variable text.
        String selection = chooser.getSelection();
        if (selection == null || selection.trim().equals("")) {
            selectionField.setText(ZeroGStrings.getString("Designer.Customizer.noVariableSpecified"));
            selectionField.setForeground(ZeroGColors.getPlaceholderColor());
        } else {
            selectionField.setText(selection);
            selectionField.setForeground(ZeroGColors.getTextColor());
        }

        String parentFolder = chooser.getParentFolder();
        if (parentFolder == null || parentFolder.trim().equals("")) {
            parentFolderField.setText(ZeroGStrings.getString("Designer.Customizer.noVariableSpecified"));
            parentFolderField.setForeground(ZeroGColors.getPlaceholderColor());
        } else {
            parentFolderField.setText(parentFolder);
            parentFolderField.setForeground(ZeroGColors.getTextColor());
        }

        // These three values are copied as they are, with no placeholder.
        promptField.setText(chooser.getPrompt());
        defaultFileField.setText(chooser.getDefaultFile());
        additionalTextField.setText(chooser.getAdditionalText());

        // Inverted: an action that allows manual entry shows an unchecked box. For example,
        // getCanManuallyEnterPath() returning true leaves the box unchecked.
        manualEntryCheckBox.setSelected(!chooser.getCanManuallyEnterPath());
    }

    public void actionPerformed(ActionEvent actionEvent) {
        Component source = (Component) actionEvent.getSource();
        // Events can arrive before setup(), so the action is fetched here if it is still missing.
        if (chooser == null) {
            chooser = (AbstractIFSChooser) getAction();
        }
        if (source == manualEntryCheckBox) {
            // Stores the inverse of the box, so checking it saves false and unchecking it saves
            // true.
            setActionProperty(chooser, "canManuallyEnterPath", null, new Boolean(!manualEntryCheckBox.isSelected()));
        }
    }

    public void handleFieldEvent(ZeroGFieldEvent fieldEvent) {
        Component source = (Component) fieldEvent.getSource();
        if (chooser == null) {
            chooser = (AbstractIFSChooser) getAction();
        }
        // The texts shown for a value not set are not values.
        String text = ((JTextComponent) source).getText();
        // This applies to every field, not only the ones that show placeholders. For example,
        // typing the default step title into the prompt field leaves the action's prompt
        // unchanged.
        if (text.equals(InstallPanelAction.DEFAULT_STEP_TITLE) || text.equals(ZeroGStrings.getString("Designer.Customizer.noVariableSpecified"))) {
            return;
        }
        if (source == stepTitleField) {
            // Only a title edit calls refresh(); it also switches the field from placeholder
            // colour to the normal text colour.
            setActionProperty(chooser, "stepTitle", null, stepTitleField.getText());
            stepTitleField.setForeground(ZeroGColors.getTextColor());
            refresh();
        } else if (source == promptField) {
            setActionProperty(chooser, "prompt", null, promptField.getText());
        } else if (source == defaultFileField) {
            // This field writes the defaultPath property, while setup() fills it from
            // getDefaultFile().
            setActionProperty(chooser, "defaultPath", null, defaultFileField.getText());
        } else if (source == selectionField) {
            setActionProperty(chooser, "selection", null, selectionField.getText());
            selectionField.setForeground(ZeroGColors.getTextColor());
        } else if (source == parentFolderField) {
            setActionProperty(chooser, "parentFolder", null, parentFolderField.getText());
            parentFolderField.setForeground(ZeroGColors.getTextColor());
        } else if (source == additionalTextField) {
            setActionProperty(chooser, "additionalText", null, additionalTextField.getText());
        }
    }

    public void itemStateChanged(ItemEvent itemEvent) {
        Component source = (Component) itemEvent.getSource();
        if (chooser == null) {
            chooser = (AbstractIFSChooser) getAction();
        }
        if (source == magicFolderChooser) {
            // Every item event from the chooser writes its current selection, even when
            // magicFolderEnabled is false.
            setActionProperty(chooser, "magicFolder", null, magicFolderChooser.getSelectedMagicFolder());
        }
    }

    @Override
    public void addPropertyChangeListener(PropertyChangeListener l) {
        if (propertyChangeSupport != null) {
            propertyChangeSupport.addPropertyChangeListener(l);
        }
    }

    public void removePropertyChangeListener(PropertyChangeListener l) {
        if (propertyChangeSupport != null) {
            propertyChangeSupport.removePropertyChangeListener(l);
        }
    }

    public void propertyChange(PropertyChangeEvent evt) {
    }

}
