/*
 * Edits an installer's LODRUN product name, target release and script in a grid whose script area
 * takes all extra space. loadFrom must run before saveSettings, because saveSettings reads the
 * installer that loadFrom stores. The target release is read and written through static LodrunSpec
 * methods, not through the installer's spec. On save, the product name and script instead go to
 * the installer's property change manager as events on the spec.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.iseries.LodrunSpec;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import unnamed.DesignerTextField;
import unnamed.GridBagPanel;
import unnamed.LocaleStrings;
import unnamed.TextLabel;

/**
 * The settings of an installer's LODRUN specification (IBM i): product name, target release
 * (shared by all projects) and script. loadFrom fills the fields from the installer's spec;
 * saveSettings commits them.
 */
public class LodRunSourceCustomizer extends GridBagPanel {
    private final DesignerTextField productNameField = new DesignerTextField(20);
    
    private final DesignerTextField targetReleaseField = new DesignerTextField(8);
    
    private final JTextArea scriptArea = new JTextArea(12, 40);
    
    private Installer installer;
    
    public LodRunSourceCustomizer() {
        Insets aInsets = new Insets(5, 0, 0, 10);
        addComponent(new TextLabel(LocaleStrings.get("Designer.Customizer.LodRunSourceCustomizer.productName")), 0, 0, 1, 1, GridBagConstraints.NONE, aInsets, GridBagConstraints.WEST, 0, 0);
        addComponent(productNameField, 1, 0, 0, 1, GridBagConstraints.HORIZONTAL, aInsets, GridBagConstraints.WEST, 1, 0);
        addComponent(new TextLabel(LocaleStrings.get("Designer.Customizer.LodRunSourceCustomizer.targetRelease")), 0, 1, 1, 1, GridBagConstraints.NONE, aInsets, GridBagConstraints.WEST, 0, 0);
        addComponent(targetReleaseField, 1, 1, 0, 1, GridBagConstraints.HORIZONTAL, aInsets, GridBagConstraints.WEST, 1, 0);
        // The script label spans its whole row. The scroll pane below it carries weights of 1 both
        // ways, so resizing the panel grows only the script area.
        addComponent(new TextLabel(LocaleStrings.get("Designer.Customizer.LodRunSourceCustomizer.script")), 0, 2, 0, 1, GridBagConstraints.NONE, aInsets, GridBagConstraints.WEST, 0, 0);
        addComponent(new JScrollPane(scriptArea), 0, 3, 0, 0, GridBagConstraints.BOTH, aInsets, GridBagConstraints.WEST, 1, 1);
    }
    
    public void loadFrom(Installer theInstaller) {
        installer = theInstaller;
        LodrunSpec aSpec = theInstaller.getLodrunSpec();
        productNameField.setText(aSpec.getProductName());
        // Static, so the value comes from LodrunSpec itself and not from aSpec.
        targetReleaseField.setText(LodrunSpec.getTargetRelease());
        scriptArea.setText(aSpec.getScript());
    }
    
    public void saveSettings() {
        LodrunSpec aSpec = installer.getLodrunSpec();
        // Set directly, so unlike the two fields below it does not pass through the property
        // change manager.
        LodrunSpec.setTargetRelease(targetReleaseField.getText());
        // The old value is null. The event carries only the spec as source, the property name and
        // the new text.
        installer.getPropertyChangeManager().propertyChange(new PropertyChangeEvent(aSpec, "productName", null, productNameField.getText()));
        installer.getPropertyChangeManager().propertyChange(new PropertyChangeEvent(aSpec, "script", null, scriptArea.getText()));
    }
}
