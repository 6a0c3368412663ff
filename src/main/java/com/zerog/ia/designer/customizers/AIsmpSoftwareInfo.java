/*
 * Edits an IsmpSoftwareInfo action in a dashboard panel. It reuses the widgets built by an
 * AIsmpGeneral, adds a highest-version check box and three result-variable fields, and writes each
 * edit back to the action as a named property. The constructor creates, lays out and wires the
 * widgets, in that order. setup then copies the action's values into them and calls refreshAll, so
 * empty fields show their placeholders and enablement matches the check boxes. The shared check
 * boxes and fields belong to the AIsmpGeneral, so both objects listen to the same widgets: the
 * general handles placeholders, enablement and change notices, and this class stores the values.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.IsmpSoftwareInfo;

import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import unnamed.ZeroGFonts;
import unnamed.ZeroGCheckBox;
import unnamed.ZeroGPanelUtil;
import unnamed.ZeroGLabel;
import unnamed.ZeroGTextListener;
import unnamed.ZeroGTextField;
import unnamed.ZeroGComboBox;
import unnamed.ZeroGTextEvent;
import unnamed.ZeroGResources;

public class AIsmpSoftwareInfo extends ActionDashboard implements ZeroGTextListener, ItemListener, ActionListener {
    /**
     * Built with this panel as its dashboard, so its notifyDashboard calls reach this object's
     * fireChange.
     */
    private AIsmpGeneral general;
    private ZeroGLabel softwareLabel;
    private ZeroGLabel uuidLabel;
    private ZeroGTextField uuidField;
    private ZeroGLabel vpdLocationLabel;
    private ZeroGTextField vpdLocationField;
    private ZeroGCheckBox installLocationCheckBox;
    private ZeroGTextField installLocationField;
    /**
     * The only check box created here rather than taken from general, so its state does not change
     * which fields are enabled.
     */
    private ZeroGCheckBox highestVersionCheckBox;
    private ZeroGCheckBox compareVersionCheckBox;
    private ZeroGComboBox compareModeCombo;
    private ZeroGTextField versionField;
    private ZeroGLabel setVariablesLabel;
    private ZeroGLabel componentsFoundCountLabel;
    private ZeroGLabel componentsFoundVersionsLabel;
    private ZeroGLabel componentsFoundLocationsLabel;
    private ZeroGTextField countVariableField;
    private ZeroGTextField versionsVariableField;
    private ZeroGTextField locationsVariableField;

    public AIsmpSoftwareInfo() {
        super(ZeroGResources.getString("Designer.Customizer.IsmpSoftwareInfo.executeScript"));
        this.initComponents();
        this.layoutComponents();
        this.addListeners();
        ZeroGPanelUtil.configure(super.panel);
        this.setFont(ZeroGFonts.defaultFont);
    }

    public void initComponents() {
        // general must exist before the lines that follow, which take its widgets. Those fields
        // hold the same objects general holds, not copies.
        this.general = new AIsmpGeneral(this);
        this.softwareLabel = new ZeroGLabel("InstallShield Universal software:");
        this.uuidLabel = this.general.getUuidLabel();
        this.uuidField = this.general.getUuidField();
        this.highestVersionCheckBox = new ZeroGCheckBox(ZeroGResources.getString("Designer.Customizer.RegistryFindAction.highestVersionOnly"));
        this.compareVersionCheckBox = this.general.getCompareVersionCheckBox();
        this.compareModeCombo = this.general.getCompareModeCombo();
        this.versionField = this.general.getVersionField();
        this.vpdLocationLabel = this.general.getVpdLocationLabel();
        this.vpdLocationField = this.general.getVpdLocationField();
        this.installLocationCheckBox = this.general.getInstallLocationCheckBox();
        this.installLocationField = this.general.getInstallLocationField();
        this.setVariablesLabel = new ZeroGLabel(ZeroGResources.getString("Designer.Customizer.RegistryFindAction.setVariables"));
        this.componentsFoundCountLabel = new ZeroGLabel(ZeroGResources.getString("Designer.Customizer.RegistryFindAction.componentsFoundCount"));
        this.countVariableField = new ZeroGTextField();
        this.componentsFoundVersionsLabel = new ZeroGLabel(ZeroGResources.getString("Designer.Customizer.RegistryFindAction.componentsFoundVersions"));
        this.versionsVariableField = new ZeroGTextField();
        this.componentsFoundLocationsLabel = new ZeroGLabel(ZeroGResources.getString("Designer.Customizer.RegistryFindAction.componentsFoundLocations"));
        this.locationsVariableField = new ZeroGTextField();
    }

    public void layoutComponents() {
        // n counts rows. Each ++n moves to the next row, and widgets in the same row reuse n, so a
        // row is inserted by adding lines with ++n at that point.
        int n = 0;
        super.panel.addComponent(this.softwareLabel, 0, n, 2, 1, 0, new Insets(5, 10, 0, 10), 17, 0.0, 0.0);
        super.panel.addComponent(this.uuidLabel, 0, ++n, 1, 1, 0, new Insets(5, 30, 0, 10), 17, 0.0, 0.0);
        super.panel.addComponent(this.uuidField, 1, n, 0, 1, 2, new Insets(5, 5, 0, 10), 13, 1.0, 0.0);
        // The version row holds three widgets side by side: check box, mode combo, then the
        // version field.
        super.panel.addComponent(this.compareVersionCheckBox, 0, ++n, 1, 1, 0, new Insets(3, 30, 0, 0), 17, 0.0, 0.0);
        super.panel.addComponent(this.compareModeCombo, 1, n, 1, 1, 0, new Insets(3, 5, 0, 0), 17, 0.0, 0.0);
        super.panel.addComponent(this.versionField, 2, n, 0, 1, 2, new Insets(3, 5, 0, 10), 17, 1.0, 0.0);
        super.panel.addComponent(this.highestVersionCheckBox, 1, ++n, 0, 1, 0, new Insets(3, 5, 0, 10), 17, 0.0, 0.0);
        super.panel.addComponent(this.installLocationCheckBox, 0, ++n, 1, 1, 0, new Insets(3, 30, 0, 0), 17, 0.0, 0.0);
        super.panel.addComponent(this.installLocationField, 1, n, 0, 1, 2, new Insets(3, 5, 0, 10), 17, 1.0, 0.0);
        super.panel.addComponent(this.vpdLocationLabel, 0, ++n, 1, 1, 0, new Insets(3, 30, 0, 10), 17, 0.0, 0.0);
        super.panel.addComponent(this.vpdLocationField, 1, n, 0, 1, 2, new Insets(3, 5, 0, 10), 13, 1.0, 0.0);
        super.panel.addComponent(this.setVariablesLabel, 0, ++n, 0, 1, 0, new Insets(10, 10, 0, 10), 17, 0.0, 0.0);
        super.panel.addComponent(this.componentsFoundCountLabel, 0, ++n, 1, 1, 0, new Insets(3, 30, 0, 0), 17, 0.0, 0.0);
        super.panel.addComponent(this.countVariableField, 1, n, 0, 1, 2, new Insets(3, 5, 0, 10), 17, 1.0, 0.0);
        super.panel.addComponent(this.componentsFoundVersionsLabel, 0, ++n, 1, 1, 0, new Insets(5, 30, 0, 0), 17, 0.0, 0.0);
        super.panel.addComponent(this.versionsVariableField, 1, n, 0, 1, 2, new Insets(5, 5, 0, 10), 17, 1.0, 0.0);
        super.panel.addComponent(this.componentsFoundLocationsLabel, 0, ++n, 1, 1, 0, new Insets(5, 30, 0, 0), 17, 0.0, 0.0);
        super.panel.addComponent(this.locationsVariableField, 1, n, 0, 1, 2, new Insets(5, 5, 0, 10), 17, 1.0, 0.0);
        // Empty filler label that takes up the remaining space.
        super.panel.addComponent(new ZeroGLabel(""), 0, ++n, 0, 0, 1, new Insets(0, 0, 0, 0), 14, 1.0, 1.0);
    }

    public void addListeners() {
        this.uuidField.addTextListener(this);
        this.vpdLocationField.addTextListener(this);
        this.compareModeCombo.addItemListener(this);
        this.highestVersionCheckBox.addActionListener(this);
        // These sit beside the listeners AIsmpGeneral added to the same check boxes, so one click
        // updates enablement there and stores the value here.
        this.compareVersionCheckBox.addActionListener(this);
        this.versionField.addTextListener(this);
        this.installLocationCheckBox.addActionListener(this);
        this.installLocationField.addTextListener(this);
        this.countVariableField.addTextListener(this);
        this.versionsVariableField.addTextListener(this);
        this.locationsVariableField.addTextListener(this);
    }

    public void setup() {
        // The edited action must be an IsmpSoftwareInfo; any other type throws ClassCastException.
        IsmpSoftwareInfo ismpSoftwareInfo = (IsmpSoftwareInfo)this.getAction();
        this.uuidField.setText(ismpSoftwareInfo.getUuid());
        this.versionField.setText(ismpSoftwareInfo.getVersion());
        this.highestVersionCheckBox.setSelected(ismpSoftwareInfo.getUseHighestVersion());
        this.compareVersionCheckBox.setSelected(ismpSoftwareInfo.getUseCompareVersion());
        // The stored compareMode must be a valid index, 0 to 4, into compareOptions.
        this.compareModeCombo.setSelectedIndex(ismpSoftwareInfo.getCompareMode());
        this.installLocationCheckBox.setSelected(ismpSoftwareInfo.getUseInstallLocation());
        this.installLocationField.setText(ismpSoftwareInfo.getInstallLocation());
        this.vpdLocationField.setText(ismpSoftwareInfo.getVpdLocation());
        this.countVariableField.setText(ismpSoftwareInfo.getCountVariable());
        this.versionsVariableField.setText(ismpSoftwareInfo.getVersionsVariable());
        this.locationsVariableField.setText(ismpSoftwareInfo.getLocationsVariable());
        // Runs last so the checks see the loaded text. A blank uuid, version or install location
        // is replaced by its placeholder, and enablement follows the restored check boxes.
        this.general.refreshAll();
    }

    public void itemStateChanged(ItemEvent itemEvent) {
        if (itemEvent.getSource() == this.compareModeCombo) {
            // Stores the combo index itself, so the order of compareOptions defines what each
            // stored number means; for example, choosing the third entry stores 2.
            this.setActionProperty(this.getAction(), "compareMode", null, new Integer(this.compareModeCombo.getSelectedIndex()));
        }
    }

    public void textChanged(ZeroGTextEvent textEvent) {
        Component component = (Component)textEvent.getSource();
        // Placeholder text never reaches the action, so a placeholder that a check method writes
        // into a field does not become the stored value. The cast assumes every source is a text
        // field, and that holds for all fields registered in addListeners.
        if (AIsmpGeneral.isWarning(((ZeroGTextField) component).getText())) {
            return;
        }
        IsmpSoftwareInfo ismpSoftwareInfo = (IsmpSoftwareInfo)this.getAction();
        if (component == this.uuidField) {
            // Values are trimmed before they are stored, so " 1.0 " is saved as "1.0" while the
            // field keeps the spaces.
            this.setActionProperty(ismpSoftwareInfo, "uuid", null, this.uuidField.getText().trim());
        } else if (component == this.versionField) {
            this.setActionProperty(ismpSoftwareInfo, "version", null, this.versionField.getText().trim());
        } else if (component == this.vpdLocationField) {
            this.setActionProperty(ismpSoftwareInfo, "vpdLocation", null, this.vpdLocationField.getText().trim());
        } else if (component == this.countVariableField) {
            this.setActionProperty(ismpSoftwareInfo, "countVariable", null, this.countVariableField.getText().trim());
        } else if (component == this.versionsVariableField) {
            this.setActionProperty(ismpSoftwareInfo, "versionsVariable", null, this.versionsVariableField.getText().trim());
        } else if (component == this.locationsVariableField) {
            this.setActionProperty(ismpSoftwareInfo, "locationsVariable", null, this.locationsVariableField.getText().trim());
        } else if (component == this.installLocationField) {
            this.setActionProperty(ismpSoftwareInfo, "installLocation", null, this.installLocationField.getText().trim());
        }
    }

    /**
     * A click on the compare-version or install-location box also reaches
     * AIsmpGeneral.actionPerformed, which handles enablement; this handler only stores the
     * boolean.
     */
    public void actionPerformed(ActionEvent actionEvent) {
        Object object = actionEvent.getSource();
        if (object == this.highestVersionCheckBox) {
            this.onHighestVersionToggled();
        } else if (object == this.compareVersionCheckBox) {
            this.onCompareVersionToggled();
        } else if (object == this.installLocationCheckBox) {
            this.onInstallLocationToggled();
        }
    }

    private void onInstallLocationToggled() {
        boolean selected = this.installLocationCheckBox.isSelected();
        // The box state is read after the click, so a box just turned on stores true.
        this.setActionProperty(this.getAction(), "useInstallLocation", null, new Boolean(selected));
    }

    private void onHighestVersionToggled() {
        boolean selected = this.highestVersionCheckBox.isSelected();
        this.setActionProperty(this.getAction(), "useHighestVersion", null, new Boolean(selected));
    }

    private void onCompareVersionToggled() {
        boolean selected = this.compareVersionCheckBox.isSelected();
        // Stores the same value as selected, read again from the box.
        this.setActionProperty(this.getAction(), "useCompareVersion", null, new Boolean(this.compareVersionCheckBox.isSelected()));
    }
}
