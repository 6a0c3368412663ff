/*
 * Provides the designer panel that edits an i5OS login credential install action: it builds
 * labels, fields and checkboxes, places them in a grid, and registers itself as the listener for
 * all of them. setup() copies the edited action's values into the controls, and
 * updateFromCredential() then fills the step title, system and user fields with placeholder text
 * when they are blank and syncs the echo-character controls. Text edits return through handleEvent
 * and checkbox clicks through actionPerformed, and each one is written back with setProperty under
 * a named property. actionPerformed uses the cached loginCredential without fetching it, so setup
 * or an earlier edit event has to have set it.
 */
package com.zerog.ia.designer.iseries;

import com.zerog.ia.designer.customizers.InstallPanelActionDashboard;
import com.zerog.ia.installer.actions.InstallPanelAction;
import com.zerog.ia.installer.iseries.i5OSLoginCredential;

import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeSupport;

import javax.swing.text.JTextComponent;

import unnamed.DesignerColors;
import unnamed.DesignerFonts;
import unnamed.DesignerTextArea;
import unnamed.DesignerButton;
import unnamed.DesignerCheckBox;
import unnamed.DesignerDialog;
import unnamed.LayoutHelper;
import unnamed.DesignerLabel;
import unnamed.EditListener;
import unnamed.DesignerTextField;
import unnamed.EditEvent;
import unnamed.LocalizedStrings;

public class Ai5OSLoginCredential extends InstallPanelActionDashboard implements ActionListener, EditListener {

    /**
     * Cached edited action; it is reassigned from getEditedAction() in setup and
     * updateFromCredential, and in handleEvent when it is still null.
     */
    private i5OSLoginCredential loginCredential;
    private DesignerTextField systemField, userField, connectMaxField, connectInitField;
    private DesignerTextField stepTitleField;
    private DesignerTextField promptField;
    private DesignerLabel userPromptLabel, sysPromptLabel, pwdPromptLabel;
    private DesignerTextField echoCharacterField;
    private DesignerCheckBox allowBlankInputCheckBox, useEchoCharacterCheckBox;
    private DesignerButton viewPasswordsButton, chooseFileButton;
    private DesignerLabel passwordEnteredLabel, indexOfMatchingPasswordLabel, instructionsLabel;
    private DesignerLabel titleLabel;
    private DesignerLabel numConnectLabel, initConnectLabel, connectInfoLabel;
    private DesignerTextArea additionalTextArea;
    private PropertyChangeSupport propertyChangeSupport = null;

    /**
     * The order matters: fields must exist before they are laid out or given listeners, and
     * finishLayout runs only after every component is added.
     */
    public Ai5OSLoginCredential () {
        super(i5OSLoginCredential.descriptor);

        setFont(DesignerFonts.panelFont);

        createComponents();
        layoutComponents();
        registerListeners();

        LayoutHelper.finishLayout(layoutPanel);
    }

    private void createComponents () {
        titleLabel = new DesignerLabel(LocalizedStrings.get("Designer.Customizer.title"));

        pwdPromptLabel = new DesignerLabel(LocalizedStrings.get("Designer.Customizer.Ai5OSLoginCredential.pwdPrompt"));
        passwordEnteredLabel = new DesignerLabel(LocalizedStrings.get("Designer.Customizer.Ai5OSLoginCredential.passwordEntered"));
        indexOfMatchingPasswordLabel = new DesignerLabel(LocalizedStrings.get("Designer.Customizer.Ai5OSLoginCredential.indexOfMatchingPassword"));
        instructionsLabel = new DesignerLabel(LocalizedStrings.get("Designer.Customizer.instructions"));
        numConnectLabel = new DesignerLabel(LocalizedStrings.get("Designer.Customizer.Ai5OSLoginCredential.numConnect"));
        initConnectLabel = new DesignerLabel(LocalizedStrings.get("Designer.Customizer.Ai5OSLoginCredential.initConnect"));
        connectInfoLabel = new DesignerLabel(LocalizedStrings.get("Designer.Customizer.Ai5OSLoginCredential.ConnectInfo"));

        stepTitleField = new DesignerTextField();
        promptField = new DesignerTextField();
        connectInitField = new DesignerTextField();
        connectMaxField = new DesignerTextField();
        viewPasswordsButton = new DesignerButton(LocalizedStrings.get("Designer.Customizer.Ai5OSLoginCredential.viewPasswords"));
        chooseFileButton = new DesignerButton(LocalizedStrings.get("Designer.Customizer.chooseFile"));

        additionalTextArea = new DesignerTextArea();
        allowBlankInputCheckBox = new DesignerCheckBox(LocalizedStrings.get("Designer.Customizer.Ai5OSLoginCredential.allowPasswordToBeBlank"));
        useEchoCharacterCheckBox = new DesignerCheckBox(LocalizedStrings.get("Designer.Customizer.Ai5OSLoginCredential.echoCharacter"));
        // handleEvent stores only the first character typed here.
        echoCharacterField = new DesignerTextField(1);

        userPromptLabel = new DesignerLabel(LocalizedStrings.get("Designer.Customizer.Ai5OSLoginCredential.userPrompt"));
        userField = new DesignerTextField();
        sysPromptLabel = new DesignerLabel(LocalizedStrings.get("Designer.Customizer.Ai5OSLoginCredential.sysPrompt"));
        systemField = new DesignerTextField();
    }

    /**
     * Each row puts a label in column 0 and its editor in column 1, and rowIndex moves down one
     * row per pair; the final row spreads the echo, connection and blank-password controls across
     * columns 0 to 7.
     */
    private void layoutComponents () {
        int rowIndex = 0;
        layoutPanel.addComponent(titleLabel, 0, rowIndex, 1, 1, 0, new Insets(10, 10, 0, 0), 17, 0, 0);
        layoutPanel.addComponent(stepTitleField, 1, rowIndex, 0, 1, 2, new Insets(10, 5, 0, 10), 17, 1, 0);
        rowIndex++;
        layoutPanel.addComponent(instructionsLabel, 0, rowIndex, 1, 1, 0, new Insets(3, 10, 0, 0), 17, 0, 0);
        layoutPanel.addComponent(additionalTextArea, 1, rowIndex, 0, 1, 2, new Insets(3, 5, 0, 10), 17, 1, 1);
        rowIndex++;
        layoutPanel.addComponent(sysPromptLabel, 0, rowIndex, 1, 1, 0, new Insets(3, 10, 0, 0), 17, 0, 0);
        layoutPanel.addComponent(systemField, 1, rowIndex, 0, 1, 2, new Insets(3, 5, 0, 10), 17, 1, 0);
        rowIndex++;
        layoutPanel.addComponent(userPromptLabel, 0, rowIndex, 1, 1, 0, new Insets(3, 10, 0, 0), 17, 0, 0);
        layoutPanel.addComponent(userField, 1, rowIndex, 0, 1, 2, new Insets(3, 5, 0, 10), 17, 1, 0);
        rowIndex++;
        layoutPanel.addComponent(pwdPromptLabel, 0, rowIndex, 1, 1, 0, new Insets(3, 10, 0, 0), 17, 0, 0);
        layoutPanel.addComponent(promptField, 1, rowIndex, 0, 1, 2, new Insets(3, 5, 0, 10), 17, 1, 0);
        rowIndex++;
        // Kept as a local rather than a field because nothing reads or updates it after layout.
        DesignerLabel resultsLabel = new DesignerLabel(LocalizedStrings.get("Designer.Customizer.results"));
        layoutPanel.addComponent(resultsLabel, 0, rowIndex, 0, 1, 2, new Insets(3, 10, 0, 10), 17, 1, 0);
        rowIndex++;
        layoutPanel.addComponent(useEchoCharacterCheckBox, 0, rowIndex, 1, 1, 0, new Insets(3, 10, 10, 0), 17, 0, 0);
        layoutPanel.addComponent(echoCharacterField, 1, rowIndex, 1, 1, 0, new Insets(3, 5, 10, 0), 17, 1, 0);
        layoutPanel.addComponent(connectInfoLabel, 2, rowIndex, 1, 1, 0, new Insets(3, 10, 10, 0), 17, 1, 0);
        layoutPanel.addComponent(numConnectLabel, 3, rowIndex, 1, 1, 0, new Insets(3, 10, 10, 0), 17, 1, 0);
        layoutPanel.addComponent(connectMaxField, 4, rowIndex, 1, 1, 2, new Insets(3, 5, 10, 0), 17, 1, 0);
        layoutPanel.addComponent(initConnectLabel, 5, rowIndex, 1, 1, 0, new Insets(3, 10, 10, 0), 17, 1, 0);
        layoutPanel.addComponent(connectInitField, 6, rowIndex, 1, 1, 2, new Insets(3, 5, 10, 0), 17, 1, 0);
        layoutPanel.addComponent(allowBlankInputCheckBox, 7, rowIndex, 0, 1, 0, new Insets(3, 5, 10, 10), 17, 0, 0);
    }

    /**
     * Text components report through handleEvent as an EditListener, and buttons and checkboxes
     * report through actionPerformed.
     */
    private void registerListeners () {
        stepTitleField.addEditListener(this);
        promptField.addEditListener(this);
        additionalTextArea.addEditListener(this);
        allowBlankInputCheckBox.addActionListener(this);
        viewPasswordsButton.addActionListener(this);
        chooseFileButton.addActionListener(this);
        useEchoCharacterCheckBox.addActionListener(this);
        echoCharacterField.addEditListener(this);
        systemField.addEditListener(this);
        userField.addEditListener(this);
        connectMaxField.addEditListener(this);
        connectInitField.addEditListener(this);
    }

    /**
     * Fields are filled directly from the action here; updateFromCredential then overwrites system
     * and user with the placeholder when they are blank and sets the step title and echo controls.
     */
    public void setup () {
        super.setup();
        loginCredential = (i5OSLoginCredential) getEditedAction();
        promptField.setText(loginCredential.getPrompt());
        allowBlankInputCheckBox.setSelected(loginCredential.getAllowBlankInput());
        additionalTextArea.setText(loginCredential.getAdditionalText());
        systemField.setText(loginCredential.getSystem());
        userField.setText(loginCredential.getUser());
        connectMaxField.setText(loginCredential.getConnectMax());
        connectInitField.setText(loginCredential.getConnectInit());
        updateFromCredential();
    }

    /**
     * Reads the action again on each call, so it can run after any property change. A value that
     * is null or only whitespace, such as "  ", trims to "" and shows
     * InstallPanelAction.defaultValueText instead.
     */
    public void updateFromCredential () {
        loginCredential = (i5OSLoginCredential) getEditedAction();

        // Empty values show the default placeholder text instead
        String stepTitle = loginCredential.getStepTitle();
        if (stepTitle == null || stepTitle.trim().equals(""))  {
            stepTitleField.setText(InstallPanelAction.defaultValueText);
            // The placeholder gets the default-value color so it looks different from a real
            // title.
            stepTitleField.setForeground(DesignerColors.getDefaultValueColor());
        } else {
            stepTitleField.setText(stepTitle);
            stepTitleField.setForeground(DesignerColors.getValueColor());
        }

        String systemName = loginCredential.getSystem();
        if (systemName == null || systemName.trim().equals(""))  {
            systemField.setText(InstallPanelAction.defaultValueText);
        } else {
            systemField.setText(systemName);
            systemField.setForeground(DesignerColors.getValueColor());
        }

        String userName = loginCredential.getUser();
        if (userName == null || userName.trim().equals(""))  {
            userField.setText(InstallPanelAction.defaultValueText);
        } else {
            userField.setText(userName);
            userField.setForeground(DesignerColors.getValueColor());
        }

        // The echo field is enabled only while the checkbox is selected, but it always shows the
        // stored character, for example "*" for '*'.
        boolean useEchoCharacter = loginCredential.getUseEchoCharacter();
        useEchoCharacterCheckBox.setSelected(useEchoCharacter);
        echoCharacterField.setEnabled(useEchoCharacter);
        echoCharacterField.setText(new Character(loginCredential.getEchoCharacter()).toString());
    }

    /**
     * Writes the edited control's text back to the action under a property name chosen by which
     * control sent the event.
     */
    public void handleEvent (EditEvent e) {
        Component src = (Component) e.getSource();
        // An edit can arrive before setup has cached the action, so it is fetched here when
        // needed.
        if (loginCredential == null) {
            loginCredential = (i5OSLoginCredential) getEditedAction();
        }
        // The text shown for a value not set is not a value.
        if (src instanceof JTextComponent && InstallPanelAction.defaultValueText.equals(((JTextComponent) src).getText())) {
            return;
        }

        // Only the step title triggers refreshTitle(). It also switches to the value color,
        // because the field may have been drawn in the default-value color.
        if (src == stepTitleField) {
            setProperty(loginCredential, "stepTitle", null, stepTitleField.getText());
            stepTitleField.setForeground(DesignerColors.getValueColor());
            refreshTitle();
        } else if (src == promptField) {
            setProperty(loginCredential, "prompt", null, promptField.getText());
        } else if (src == additionalTextArea) {
            setProperty(loginCredential, "additionalText", null, additionalTextArea.getText());
        } else if (src == echoCharacterField) {
            String echoString = echoCharacterField.getText();
            // Clearing the field stores '*' rather than an empty value, so the property always
            // holds some character.
            if (echoString == null || "".equals(echoString)) {
                // An empty field falls back to '*'
                setProperty(loginCredential, "echoCharacter", null, new Character('*'));
            } else {
                // Only the first character is kept: typing "#ab" stores '#'. Selecting all the
                // text makes the next keystroke replace the current character instead of adding to
                // it.
                echoCharacterField.selectAll();
                setProperty(loginCredential, "echoCharacter", null, new Character(echoString.charAt(0)));
            }
        } else if (src == systemField) {
            setProperty(loginCredential, "system", null, systemField.getText());
            systemField.setForeground(DesignerColors.getValueColor());
        } else if (src == userField) {
            setProperty(loginCredential, "user", null, userField.getText());
            userField.setForeground(DesignerColors.getValueColor());
        } else if (src == connectMaxField) {
            // Both connection counts are stored as the raw text with no numeric parsing here, so
            // non-numeric input reaches the action unchanged.
            setProperty(loginCredential, "connectMax", null, connectMaxField.getText());
        } else if (src == connectInitField) {
            setProperty(loginCredential, "connectInit", null, connectInitField.getText());
        }
    }

    /**
     * Checkbox states are boxed as Boolean for setProperty. Events from other sources fall through
     * with no effect.
     */
    public void actionPerformed (ActionEvent e) {
        Component src = (Component) e.getSource();
        if (src == allowBlankInputCheckBox) {
            setProperty(loginCredential, "allowBlankInput", null, new Boolean(allowBlankInputCheckBox.isSelected()));
        } else if (src == useEchoCharacterCheckBox) {
            setProperty(loginCredential, "useEchoCharacter", null, new Boolean(useEchoCharacterCheckBox.isSelected()));
            // Re-reads the action so the echo field's enabled state follows the new checkbox
            // value.
            updateFromCredential();
        }
    }

    class AddPasswordsDialog extends DesignerDialog implements ActionListener, ItemListener {

        private DesignerButton okButton;

        public AddPasswordsDialog () {

        }

        public void actionPerformed (ActionEvent e) {
            Component src = (Component) e.getSource();
            if (src == okButton) {
                setVisible(false);
            }
        }

        public void itemStateChanged (ItemEvent e) {

        }
    }

}
