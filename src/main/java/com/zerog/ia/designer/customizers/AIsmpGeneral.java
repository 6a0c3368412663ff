/*
 * Builds and manages the shared input widgets for finding installed software by uuid, install
 * location, version comparison and a vpdLocation field, and makes three of the text fields show a
 * placeholder warning while they are empty. The constructor creates the widgets in initComponents
 * and wires them in addListeners. An owner fetches them through the getters and lays them out
 * itself. The uuid, install-location and version fields each have a boolean flag that records
 * whether their placeholder is showing: the check methods set it, focus gain reads it to clear the
 * placeholder, and focus loss runs the check again. Check-box clicks and focus loss call
 * notifyDashboard, which passes the change on to the owning dashboard when there is one.
 */
package com.zerog.ia.designer.customizers;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import unnamed.ZeroGColors;
import unnamed.ZeroGCheckBox;
import unnamed.ZeroGLabel;
import unnamed.ZeroGTextField;
import unnamed.ZeroGComboBox;
import unnamed.ZeroGResources;

public class AIsmpGeneral implements ActionListener {
    /**
     * Labels for the comparison modes, filled once in the static block. The array order is the
     * combo index: going by the resource keys, index 0 is lower-than and index 4 is higher-than.
     */
    public static final String[] compareOptions;
    private ZeroGLabel vpdLocationLabel;
    private ZeroGTextField vpdLocationField;
    private ZeroGLabel uuidLabel;
    private ZeroGTextField uuidField;
    /**
     * Starts true, so until the first checkUuid runs, focusing the field empties it whatever it
     * holds.
     */
    private boolean uuidWarningShown = true;
    private ZeroGCheckBox installLocationCheckBox;
    private ZeroGTextField installLocationField;
    /**
     * Same rule as uuidWarningShown; updateInstallLocationState also reads it to choose the
     * colour.
     */
    private boolean installLocationWarningShown = true;
    private ZeroGCheckBox compareVersionCheckBox;
    private ZeroGComboBox compareModeCombo;
    private ZeroGLabel versionLabel;
    private ZeroGTextField versionField;
    private boolean versionWarningShown = true;
    /**
     * Stays null with the no-argument constructor, and notifyDashboard then does nothing.
     */
    private ActionDashboard dashboard = null;
    /**
     * isWarning tests against all three placeholders, so text equal to any of them counts as empty
     * in every field.
     */
    private static final String missingUuidWarning;
    private static final String missingInstallLocationWarning;
    private static final String missingVersionWarning;

    public AIsmpGeneral() {
        this.initComponents();
        this.addListeners();
    }

    public AIsmpGeneral(ActionDashboard actionDashboard) {
        // this() builds and wires the widgets before the dashboard is stored, so an event fired
        // during construction finds it null and is not forwarded.
        this();
        this.dashboard = actionDashboard;
    }

    public void initComponents() {
        this.vpdLocationLabel = new ZeroGLabel(ZeroGResources.getString("Designer.Customizer.IsmpGeneral.vpdLocation"));
        this.vpdLocationField = new ZeroGTextField();
        this.uuidLabel = new ZeroGLabel(ZeroGResources.getString("Designer.Customizer.IsmpGeneral.uuid"));
        this.uuidField = new ZeroGTextField();
        this.installLocationCheckBox = new ZeroGCheckBox(ZeroGResources.getString("Designer.Customizer.IsmpGeneral.installlocation"));
        this.installLocationField = new ZeroGTextField();
        this.compareVersionCheckBox = new ZeroGCheckBox(ZeroGResources.getString("Designer.Customizer.RegistryFindAction.compareVersion"));
        this.compareModeCombo = new ZeroGComboBox();
        // The items go in array order, so a selected index maps straight back to a compareOptions
        // entry.
        for (int i = 0; i < AIsmpGeneral.compareOptions.length; ++i) {
            this.compareModeCombo.addItem(AIsmpGeneral.compareOptions[i]);
        }
        this.versionLabel = new ZeroGLabel(ZeroGResources.getString("Designer.Customizer.IsmpGeneral.version"));
        this.versionField = new ZeroGTextField();
    }

    /**
     * Call after loading values into the fields. Within each pair the order matters:
     * updateInstallLocationState reads the flag left by the previous check (true on the first
     * call), then checkInstallLocation recomputes the flag from the text and sets the final
     * colour. The version pair works the same way.
     */
    public void refreshAll() {
        this.checkUuid();
        this.updateInstallLocationState();
        this.checkInstallLocation();
        this.updateVersionState();
        this.checkVersion();
    }

    // An empty field shows a warning text in the warning colour until it gets focus.
    public void checkInstallLocation() {
        // trim() makes whitespace-only text count as empty, so "  " is replaced by the
        // placeholder. Text already equal to a placeholder takes the same branch, so re-checking a
        // field that shows its placeholder keeps the flag true.
        if (this.installLocationField.getText().trim().equals("") || AIsmpGeneral.isWarning(this.installLocationField.getText())) {
            this.installLocationWarningShown = true;
            this.installLocationField.setText(AIsmpGeneral.missingInstallLocationWarning);
            this.installLocationField.setForeground(ZeroGColors.warningColor());
        } else {
            this.installLocationField.setForeground(ZeroGColors.normalColor());
            this.installLocationWarningShown = false;
        }
    }

    public void checkUuid() {
        // Both tests call methods on getText() directly, so this relies on the field returning a
        // non-null string.
        if (this.uuidField.getText().trim().equals("") || AIsmpGeneral.isWarning(this.uuidField.getText())) {
            this.uuidWarningShown = true;
            this.uuidField.setText(AIsmpGeneral.missingUuidWarning);
            this.uuidField.setForeground(ZeroGColors.warningColor());
        } else {
            this.uuidField.setForeground(ZeroGColors.normalColor());
            this.uuidWarningShown = false;
        }
    }

    public void checkVersion() {
        if (this.versionField.getText().trim().equals("") || AIsmpGeneral.isWarning(this.versionField.getText())) {
            this.versionWarningShown = true;
            // If writing the placeholder raises a text event, AIsmpSoftwareInfo.textChanged skips
            // it, so the placeholder is not stored as the version.
            this.versionField.setText(AIsmpGeneral.missingVersionWarning);
            this.versionField.setForeground(ZeroGColors.warningColor());
        } else {
            this.versionField.setForeground(ZeroGColors.normalColor());
            this.versionWarningShown = false;
        }
    }

    public void updateInstallLocationState() {
        // The field can be edited only while its check box is selected. Clearing the box leaves
        // the text colour as it was.
        this.installLocationField.setEnabled(this.installLocationCheckBox.isSelected());
        // Turning the box on while the placeholder shows applies the warning colour again.
        if (this.installLocationCheckBox.isSelected() && this.installLocationWarningShown) {
            this.installLocationField.setForeground(ZeroGColors.warningColor());
        }
    }

    public void updateVersionState() {
        this.versionField.setEnabled(this.compareVersionCheckBox.isSelected());
        this.compareModeCombo.setEnabled(this.compareVersionCheckBox.isSelected());
        if (this.compareVersionCheckBox.isSelected() && this.versionWarningShown) {
            this.versionField.setForeground(ZeroGColors.warningColor());
        }
    }

    public void addListeners() {
        this.compareVersionCheckBox.addActionListener(this);
        this.installLocationCheckBox.addActionListener(this);
        // Each anonymous listener keeps its own reference to this object, set in its instance
        // initializer, and reads the private state through the static accessors below.
        this.installLocationField.addFocusListener(new FocusAdapter() {
            private final AIsmpGeneral general;

            public void focusLost(FocusEvent focusEvent) {
                this.general.checkInstallLocation();
                this.general.notifyDashboard();
            }

            public void focusGained(FocusEvent focusEvent) {
                // Text is cleared only while the placeholder shows, so a real value is kept. The
                // flag stays true until focusLost runs the check again.
                if (AIsmpGeneral.isInstallLocationWarningShown(this.general)) {
                    AIsmpGeneral.getInstallLocationFieldOf(this.general).setText("");
                    AIsmpGeneral.getInstallLocationFieldOf(this.general).setForeground(ZeroGColors.normalColor());
                }
            }

            {
                this.general = AIsmpGeneral.this;
            }
        });
        this.uuidField.addFocusListener(new FocusAdapter() {
            private final AIsmpGeneral general;

            public void focusLost(FocusEvent focusEvent) {
                this.general.checkUuid();
                this.general.notifyDashboard();
            }

            public void focusGained(FocusEvent focusEvent) {
                if (AIsmpGeneral.isUuidWarningShown(this.general)) {
                    AIsmpGeneral.getUuidFieldOf(this.general).setText("");
                    AIsmpGeneral.getUuidFieldOf(this.general).setForeground(ZeroGColors.normalColor());
                }
            }

            {
                this.general = AIsmpGeneral.this;
            }
        });
        this.versionField.addFocusListener(new FocusAdapter() {
            private final AIsmpGeneral general;

            public void focusLost(FocusEvent focusEvent) {
                this.general.checkVersion();
                this.general.notifyDashboard();
            }

            public void focusGained(FocusEvent focusEvent) {
                if (AIsmpGeneral.isVersionWarningShown(this.general)) {
                    AIsmpGeneral.getVersionFieldOf(this.general).setText("");
                    AIsmpGeneral.getVersionFieldOf(this.general).setForeground(ZeroGColors.normalColor());
                }
            }

            {
                this.general = AIsmpGeneral.this;
            }
        });
    }

    public void notifyDashboard() {
        if (this.dashboard != null) {
            // Every kind of change makes this same call with null, so the dashboard cannot tell
            // which widget changed.
            this.dashboard.fireChange(null);
        }
    }

    public ZeroGCheckBox getInstallLocationCheckBox() {
        return this.installLocationCheckBox;
    }

    public ZeroGTextField getInstallLocationField() {
        return this.installLocationField;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        Object object = actionEvent.getSource();
        // Only the two check boxes are registered here. Either one updates enablement before the
        // dashboard is notified, so the notice follows the new state.
        if (object == this.compareVersionCheckBox) {
            this.updateVersionState();
        } else if (object == this.installLocationCheckBox) {
            this.updateInstallLocationState();
        }
        this.notifyDashboard();
    }

    public ZeroGLabel getUuidLabel() {
        return this.uuidLabel;
    }

    public ZeroGTextField getUuidField() {
        return this.uuidField;
    }

    public ZeroGTextField getVersionField() {
        return this.versionField;
    }

    public ZeroGCheckBox getCompareVersionCheckBox() {
        return this.compareVersionCheckBox;
    }

    public ZeroGComboBox getCompareModeCombo() {
        return this.compareModeCombo;
    }

    public ZeroGLabel getVpdLocationLabel() {
        return this.vpdLocationLabel;
    }

    public ZeroGTextField getVpdLocationField() {
        return this.vpdLocationField;
    }

    /**
     * These static accessors let the anonymous focus listeners read the private flags and fields
     * of a given instance.
     */
    public static boolean isInstallLocationWarningShown(AIsmpGeneral aIsmpGeneral) {
        return aIsmpGeneral.installLocationWarningShown;
    }

    public static ZeroGTextField getInstallLocationFieldOf(AIsmpGeneral aIsmpGeneral) {
        return aIsmpGeneral.installLocationField;
    }

    public static boolean isUuidWarningShown(AIsmpGeneral aIsmpGeneral) {
        return aIsmpGeneral.uuidWarningShown;
    }

    public static ZeroGTextField getUuidFieldOf(AIsmpGeneral aIsmpGeneral) {
        return aIsmpGeneral.uuidField;
    }

    public static boolean isVersionWarningShown(AIsmpGeneral aIsmpGeneral) {
        return aIsmpGeneral.versionWarningShown;
    }

    /** Whether the text is one of the placeholders shown in an empty field (not a value). */
    public static boolean isWarning(String t) { return t.equals(missingUuidWarning) || t.equals(missingInstallLocationWarning) || t.equals(missingVersionWarning); }
    
    public static ZeroGTextField getVersionFieldOf(AIsmpGeneral aIsmpGeneral) {
        return aIsmpGeneral.versionField;
    }

    static {
        // Runs once when the class loads, before any instance exists, so initComponents sees the
        // filled array and the check methods see the placeholder strings.
        compareOptions = new String[]{ZeroGResources.getString("Designer.Customizer.RegistryFindAction.lowerThan"), ZeroGResources.getString("Designer.Customizer.RegistryFindAction.lowerOrEqualTo"), ZeroGResources.getString("Designer.Customizer.RegistryFindAction.equalTo"), ZeroGResources.getString("Designer.Customizer.RegistryFindAction.higherOrEqualTo"), ZeroGResources.getString("Designer.Customizer.RegistryFindAction.higherThan")};
        missingUuidWarning = ZeroGResources.getString("Designer.Customizer.IsmpGeneral.missingUuidWarning");
        missingInstallLocationWarning = ZeroGResources.getString("Designer.Customizer.IsmpGeneral.missingInstallLocationWarning");
        missingVersionWarning = ZeroGResources.getString("Designer.Customizer.IsmpGeneral.missingVersionWarning");
    }
}
