/*
 * Builds the designer panel that edits a CustomizeBundlesBase action: a title field, plus two
 * radio buttons that choose whether a checked box means uninstall. The constructor creates the
 * widgets, places them on panelLayout, registers this object as their listener, and then
 * initializes the panel. setup reads the action into the widgets. The title and radio handlers
 * write user edits back through changeProperty. Both handlers use the customizeBundles field, so
 * they rely on setup having stored the action there first.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.InstallPanelAction;
import com.zerog.ia.installer.util.CustomizeBundlesBase;

import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import unnamed.Spacer;
import unnamed.Colors;
import unnamed.TextLabel;
import unnamed.Fonts;
import unnamed.RadioButton;
import unnamed.Messages;
import unnamed.PanelUtil;
import unnamed.TitleField;
import unnamed.FieldEvent;
import unnamed.RadioGroup;
import unnamed.FieldListener;

public class ACustomizeBundles extends ActionDashboard implements FieldListener, ActionListener{
    private TextLabel titleLabel;
    private TextLabel meaningLabel;
    private TextLabel checkedNoteLabel;
    private TextLabel uncheckedNoteLabel;
    private TitleField titleField;
    private RadioButton checkedRadio;
    private RadioButton uncheckedRadio;
    private RadioGroup radioGroup;
    private PropertyChangeSupport changeSupport = null;
    public CustomizeBundlesBase customizeBundles;

    /**
     * The order matters: components must exist before layoutComponents places them and before
     * addListeners registers on them.
     */
    public ACustomizeBundles(String name) {
        super(name);
        this.setFont(Fonts.DEFAULT_FONT);
        this.createComponents();
        this.layoutComponents();
        this.addListeners();
        PanelUtil.initPanel(this.panelLayout);
    }

    public void createComponents() {
        this.titleLabel = new TextLabel(Messages.get("Designer.Customizer.title"));
        this.titleField = new TitleField(60);
        this.meaningLabel = new TextLabel(Messages.get("Designer.Customizer.ACustomizeBundles.meaningOfCheckboxes"));
        this.checkedRadio = new RadioButton(Messages.get("Designer.Customizer.ACustomizeBundles.allInstalledFeaturesAreShownChecked1"));
        this.checkedNoteLabel = new TextLabel(Messages.get("Designer.Customizer.ACustomizeBundles.allInstalledFeaturesAreShownChecked2"));
        this.uncheckedRadio = new RadioButton(Messages.get("Designer.Customizer.ACustomizeBundles.allInstalledFeaturesAreShownUnchecked1"));
        this.uncheckedNoteLabel = new TextLabel(Messages.get("Designer.Customizer.ACustomizeBundles.allInstalledFeaturesAreShownUnchecked2"));
        this.radioGroup = new RadioGroup();
        this.radioGroup.add(this.checkedRadio);
        this.radioGroup.add(this.uncheckedRadio);
    }

    /**
     * Only the title row uses two columns; each later row starts at column 0. Row goes from 0 to
     * 6, so the method returns 6, the row of the trailing spacer. The spacer is the only component
     * with a nonzero last weight, so it takes the leftover height beneath the options.
     */
    public int layoutComponents() {
        int row = 0;
        this.panelLayout.addComponent(this.titleLabel, 0, row, 1, 1, 0, new Insets(10, 10, 0, 0), 18, 0.0, 0.0);
        this.panelLayout.addComponent(this.titleField, 1, row, 0, 1, 2, new Insets(10, 5, 0, 10), 18, 1.0, 0.0);
        ++row;
        this.panelLayout.addComponent(this.meaningLabel, 0, row, 0, 1, 0, new Insets(10, 10, 0, 0), 18, 0.0, 0.0);
        ++row;
        this.panelLayout.addComponent(this.checkedRadio, 0, row, 0, 1, 0, new Insets(5, 25, 0, 0), 18, 1.0, 0.0);
        ++row;
        this.panelLayout.addComponent(this.checkedNoteLabel, 0, row, 0, 1, 0, new Insets(0, 45, 0, 0), 18, 1.0, 0.0);
        ++row;
        this.panelLayout.addComponent(this.uncheckedRadio, 0, row, 0, 1, 0, new Insets(10, 25, 0, 0), 18, 1.0, 0.0);
        ++row;
        this.panelLayout.addComponent(this.uncheckedNoteLabel, 0, row, 0, 1, 0, new Insets(0, 45, 0, 0), 18, 1.0, 0.0);
        ++row;
        this.panelLayout.addComponent(new Spacer(), 0, row, 0, 0, 1, new Insets(10, 5, 0, 10), 17, 1.0, 1.0);
        return row;
    }

    public void addListeners() {
        this.titleField.addFieldListener(this);
        this.uncheckedRadio.addActionListener(this);
        this.checkedRadio.addActionListener(this);
    }

    @Override
    public void setup() {
        // The cast assumes getAction returns a CustomizeBundlesBase; any other action type throws
        // ClassCastException here.
        this.customizeBundles = (CustomizeBundlesBase)this.getAction();
        String title = this.customizeBundles.getTitle();
        // Without a title of its own, the field shows the default title in the default-value color
        if (title == null || title.trim().equals("")) {
            this.titleField.setText(InstallPanelAction.DEFAULT_TITLE);
            this.titleField.setForeground(Colors.getDefaultValueColor());
        } else {
            this.titleField.setText(title);
            this.titleField.setForeground(Colors.getTextColor());
        }
        // Both buttons come from one flag: true selects uncheckedRadio, and false selects
        // checkedRadio.
        this.uncheckedRadio.setSelected(this.customizeBundles.getCheckMeansUninstall());
        this.checkedRadio.setSelected(!this.customizeBundles.getCheckMeansUninstall());
    }

    @Override
    public void onTitleChanged(FieldEvent event) {
        // Only this panel's own title field is handled. Once the user edits it, the text is stored
        // as the title and drawn in the normal text color, even if it still equals the default
        // title.
        if ((Component)event.getSource() == this.titleField) {
            this.changeProperty(this.customizeBundles, "title", null, this.titleField.getText());
            this.titleField.setForeground(Colors.getTextColor());
            this.refresh();
        }
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        Component source = (Component)event.getSource();
        if (source == this.uncheckedRadio || source == this.checkedRadio) {
            // The stored flag is always read from uncheckedRadio, whichever button fired. Choosing
            // uncheckedRadio stores true, and choosing checkedRadio stores false once
            // uncheckedRadio shows as deselected.
            this.changeProperty(this.customizeBundles, "checkMeansUninstall", null, new Boolean(this.uncheckedRadio.isSelected()));
        }
    }

    @Override
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        if (this.changeSupport != null) {
            this.changeSupport.addPropertyChangeListener(listener);
        }
    }

    @Override
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        if (this.changeSupport != null) {
            this.changeSupport.removePropertyChangeListener(listener);
        }
    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {
    }
}
